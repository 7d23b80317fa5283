/*
 * Provides the device OAID with caching: getOAID answers straight from the SPUtil value under the
 * OAID key, and only when that is empty asks DeviceID, saving the result before notifying the
 * listener.
 */
package talvimex.sip.utils

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.zaldalor.mylibrary.util.LogUtils
import com.zaldalor.mylibrary.util.user.SPUtil

object OaidUtil {

    /**
     * OAID信息
     */
    const val OAID = "oaid"

    /**
     * 获取oaid
     */
    @JvmStatic
    fun getOAID(context: Context, listener: OaidListener) {
        val cachedOaid = SPUtil.getInstance().getString(OAID)
        // An empty stored value counts as missing, so an empty OAID result is fetched again on the
        // next call.
        if (cachedOaid.isNotEmpty()) {
            listener.onComplete(cachedOaid)
        } else {
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(oaid: String) {
                    SPUtil.getInstance().putString(OAID, oaid)
                    LogUtils.e("oaid====", oaid)
                    listener.onComplete(oaid)
                }

                override fun onOAIDGetError(error: Exception) {
                    // errors are ignored; the listener is not called
                }
            })
        }
    }

    interface OaidListener {
        fun onComplete(oaid: String)
    }
}
