// Stand-in for the Fuiou pay SDK's FUPayType (billing, not rebuilt): the payment channels used.
package com.fuiou.pay.sdk;

public enum FUPayType {
    ALIPAYJL,
    WX_MINI_PROGRAM
}
