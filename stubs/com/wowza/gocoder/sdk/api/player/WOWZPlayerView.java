// Stand-in for the Wowza GoCoder SDK: a black video area; the SDK is never licensed here, so play() reports an error and shows nothing.
package com.wowza.gocoder.sdk.api.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wowza.gocoder.sdk.api.status.WOWZStatus;
import com.wowza.gocoder.sdk.api.status.WOWZStatusCallback;

public class WOWZPlayerView extends FrameLayout {

    public WOWZPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVolume(int volume) {
    }

    public void setScaleMode(int scaleMode) {
    }

    public void play(WOWZPlayerConfig config, WOWZStatusCallback callback) {
        callback.onWZError(new WOWZStatus(0));
    }

    public void pauseNetworkStack() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void stop() {
    }
}
