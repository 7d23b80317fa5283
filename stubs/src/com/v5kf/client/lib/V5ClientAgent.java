// Stand-in for the V5 customer service SDK's V5ClientAgent (SDK set-up, not rebuilt): logs the site and account
// and answers that it is set up.
package com.v5kf.client.lib;

import android.content.Context;

import com.v5kf.client.lib.callback.V5InitCallback;

public class V5ClientAgent {
    public static void init(Context context, String siteId, String accountId, V5InitCallback callback) {
        Logger.i("V5ClientAgent", "init site " + siteId + " account " + accountId);
        callback.onSuccess("site " + siteId);
    }
}
