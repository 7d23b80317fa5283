// Stand-in for the Umeng analytics SDK's MobclickAgent (analytics, not rebuilt): logs what it is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }

    public static void onProfileSignOff() {
        Log.i("MobclickAgent", "onProfileSignOff");
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", "onEventObject " + eventId + " " + map);
    }
}
