// Stand-in for the Umeng common SDK's UMConfigure (analytics, not rebuilt): logs what it is given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // pushSecret is ignored here; Umeng uses it for push.
        Log.i("UMConfigure", "init " + appKey + " channel " + channel + " device type " + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        Log.i("UMConfigure", "setProcessEvent " + enable);
    }
}
