// Stand-in for the Wowza GoCoder SDK: the settings of a stream to play, which the stand-in player does not use.
package com.wowza.gocoder.sdk.api.player;

public class WOWZPlayerConfig {

    public void setIsPlayback(boolean playback) {
    }

    public void setHLSEnabled(boolean hlsEnabled) {
    }

    public void setHLSBackupURL(String hlsBackupURL) {
    }

    public void setAudioEnabled(boolean audioEnabled) {
    }

    public void setVideoEnabled(boolean videoEnabled) {
    }

    public void setPortNumber(int portNumber) {
    }
}
