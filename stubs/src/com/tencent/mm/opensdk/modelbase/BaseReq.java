// Stand-in for the WeChat open SDK's BaseReq (billing, not rebuilt): the base of the requests sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
