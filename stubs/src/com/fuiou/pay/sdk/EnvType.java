// Stand-in for the Fuiou pay SDK's EnvType (billing, not rebuilt): the payment environment.
package com.fuiou.pay.sdk;

public enum EnvType {
    PRO
}
