// Stand-in for the Wowza GoCoder SDK: the SDK handle that init returns; it checks no licence key.
package com.wowza.gocoder.sdk.api;

import android.content.Context;

public class WowzaGoCoder {

    private WowzaGoCoder() {
    }

    public static WowzaGoCoder init(Context context, String licenseKey) {
        return new WowzaGoCoder();
    }
}
