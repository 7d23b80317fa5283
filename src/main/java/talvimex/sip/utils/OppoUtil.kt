/*
 * Converts the numeric event codes documented on upLoad into the event names used for vivo and
 * Xiaomi reporting.
 */
package talvimex.sip.utils

import android.content.Context

object OppoUtil {
    /**
     * 第三方数据上传方法
     *
     * @param context 上下文
     * @param dataType 数据类型,分为激活1，注册2,登录3,创建角色4,付费成功7
     */
    @JvmStatic
    fun upLoad(context: Context, dataType: Int) {
    }

    /**
     * vivo事件转换
     */
    fun getVivoType(type: Int): String {
        // Only 2 and 7 are mapped; any other code, e.g. login 3, becomes ACTIVATION.
        return when (type) {
            2 -> "REGISTER"
            7 -> "PAY"
            else -> "ACTIVATION"
        }
    }

    /**
     * 小米事件转换
     */
    fun getXiaomiType(type: Int): String {
        return when (type) {
            2 -> "APP_REGISTER"
            7 -> "APP_PURCHASE"
            else -> "APP_ACTIVE"
        }
    }

}
