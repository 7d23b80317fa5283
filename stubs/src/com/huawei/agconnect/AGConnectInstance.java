// Stand-in for Huawei AppGallery Connect's AGConnectInstance (SDK set-up, not rebuilt): logs the call.
package com.huawei.agconnect;

import android.content.Context;
import android.util.Log;

public class AGConnectInstance {
    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "initialize " + context.getPackageName());
    }
}
