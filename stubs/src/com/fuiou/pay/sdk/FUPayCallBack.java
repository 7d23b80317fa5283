// Stand-in for the Fuiou pay SDK's FUPayCallBack (billing, not rebuilt): the payment result.
package com.fuiou.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String msg, String code);
}
