// Stand-in for the V5 customer service SDK's V5InitCallback (SDK set-up, not rebuilt).
package com.v5kf.client.lib.callback;

public interface V5InitCallback {
    void onSuccess(String info);

    void onFailure(String error);
}
