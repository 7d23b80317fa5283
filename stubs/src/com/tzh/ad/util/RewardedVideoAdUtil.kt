// Stand-in for the outside ad library com.tzh.ad's rewarded video (ads are not rebuilt): answers on
// the main thread as an ad watched to its end would.
package com.tzh.ad.util

import android.app.Activity

object RewardedVideoAdUtil {
    fun showRewardedVideoAd(activity: Activity, id: String?, listener: AdUtil.MyRewardedAdListener) {
        onMain {
            listener.loaded()
            listener.onRewardArrived()
            listener.close()
        }
    }
}
