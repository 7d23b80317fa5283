// Stand-in for the outside ad library com.tzh.ad's GDT part (ads are not rebuilt): answers on the
// main thread as a splash ad that loads and closes at once would.
package com.tzh.ad.util

import android.app.Activity
import android.widget.FrameLayout

import com.qq.e.comm.util.AdError

object GDTAdUtil {
    fun init(activity: Activity, appId: String?, listener: AdUtil.InitListener) {
        onMain { listener.success() }
    }

    /** A hidden ad answers nothing. */
    fun showSpreadAd(id: String?, container: FrameLayout?, listener: GDTAdListener, hide: Boolean) {
        if (!hide) {
            onMain {
                listener.loaded()
                listener.close()
            }
        }
    }

    interface GDTAdListener {
        fun loaded()

        fun onAdTick(l: Long)

        fun close()

        fun onError(error: AdError)
    }
}
