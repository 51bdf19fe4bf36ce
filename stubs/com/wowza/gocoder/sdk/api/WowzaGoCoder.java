// Stand-in for the Wowza GoCoder SDK: the SDK handle; no licence key can be validated here, so init refuses every key.
package com.wowza.gocoder.sdk.api;

import android.content.Context;

public class WowzaGoCoder {

    private WowzaGoCoder() {
    }

    /** Returns null, as the SDK does for a key it does not accept. */
    public static WowzaGoCoder init(Context context, String licenseKey) {
        return null;
    }
}
