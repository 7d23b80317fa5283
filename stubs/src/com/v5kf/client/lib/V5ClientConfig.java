// Stand-in for the V5 customer service SDK's V5ClientConfig (SDK set-up, not rebuilt).
package com.v5kf.client.lib;

public class V5ClientConfig {
    public static String FILE_PROVIDER;
}
