// Stand-in for the Pangle (CSJ) ad SDK's CSJAdError (ads, not rebuilt): only its type is used, in ad listeners.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
