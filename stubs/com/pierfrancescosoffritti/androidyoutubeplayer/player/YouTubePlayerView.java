// Stand-in for the YouTube player view (v8): a blank view whose initialize() hands back, on the main thread, a player that plays nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class YouTubePlayerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                YouTubePlayer player = new YouTubePlayer();
                initListener.onInitSuccess(player);
                player.ready();
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
