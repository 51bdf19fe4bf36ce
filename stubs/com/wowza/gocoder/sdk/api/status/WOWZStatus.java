// Stand-in for the Wowza GoCoder SDK: a player state (0 idle, 1 starting, 2 ready, 3 running, 4 stopping).
package com.wowza.gocoder.sdk.api.status;

public class WOWZStatus {

    private final int state;

    public WOWZStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
