// Stand-in for the YouTube player (v8): a player listener with an empty onReady to override.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
