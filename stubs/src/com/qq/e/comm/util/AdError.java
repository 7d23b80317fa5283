// Stand-in for the Tencent GDT ad SDK's AdError (ads, not rebuilt): only its type is used, in ad listeners.
package com.qq.e.comm.util;

public class AdError {
}
