// Stand-in for the outside ad library com.tzh.ad (ads are not rebuilt): nothing is fetched or shown;
// each call answers on the main thread as an ad that loads and closes at once would.
package com.tzh.ad.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.CSJAdError

object AdUtil {
    fun init(activity: Activity, appId: String?, listener: InitListener, config: Any?) {
        onMain { listener.success() }
    }

    fun showSpreadAd(spreadId: String?, appId: String?, userId: String?, container: FrameLayout?, listener: MyAdListener, hide: Boolean) {
        showFullScreenVideoAd(null, spreadId, listener, hide)
    }

    /** A hidden ad answers nothing. */
    fun showFullScreenVideoAd(activity: Activity?, id: String?, listener: MyAdListener, hide: Boolean) {
        if (!hide) {
            onMain {
                listener.loaded()
                listener.close()
            }
        }
    }

    interface InitListener {
        fun success()

        fun fail()
    }

    interface MyAdListener {
        fun loaded()

        fun close()

        fun onAdTick(l: Long)

        fun onError(error: CSJAdError)
    }

    interface MyRewardedAdListener {
        fun onRewardArrived()

        fun onError(s: String)

        fun loaded()

        fun close()
    }
}

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post { block() }
}
