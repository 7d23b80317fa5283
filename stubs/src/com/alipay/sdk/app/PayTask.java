// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): Alipay is not here, so every payment answers
// unpaid (resultStatus 6001). Only a test's own call to setNextResult may give another answer, once.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> nextResult;

    /** Test hook: the next payV2 answers this map, once. */
    public static void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "payV2 " + orderInfo);
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("memo", "未支付");
            result.put("result", "");
        }
        return result;
    }
}
