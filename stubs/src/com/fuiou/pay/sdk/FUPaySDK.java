// Stand-in for the Fuiou pay SDK (billing, not rebuilt): no payment can be made here, so every payment answers
// unpaid on the main thread.
package com.fuiou.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class FUPaySDK {
    public static void setPayEnvType(EnvType envType) {
        Log.i("FUPaySDK", "setPayEnvType " + envType);
    }

    public static void initWXApi(String appId) {
        Log.i("FUPaySDK", "initWXApi " + appId);
    }

    public static void setShowFUResultView(boolean show) {
        Log.i("FUPaySDK", "setShowFUResultView " + show);
    }

    public static void startPayType(Activity activity, FUPayType type, FUPayParamModel model, FUPayCallBack callBack) {
        Log.i("FUPaySDK", "startPayType " + type + " order " + model.orderId + " amount " + model.orderAmt);
        new Handler(Looper.getMainLooper()).post(() -> callBack.payResultCallBack(false, "未支付", "-1"));
    }
}
