// Stand-in for the WeChat open SDK's WXAPIFactory (billing, not rebuilt): WeChat is not installed here, so
// sendReq sends nothing and answers false; no payment is made.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.i("WXAPI", "registerApp " + id);
                // Answers true without registering anything; the WeChat SDK registers the app with
                // WeChat here.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "sendReq " + req.getClass().getSimpleName() + ": WeChat is not installed");
                return false;
            }
        };
    }
}
