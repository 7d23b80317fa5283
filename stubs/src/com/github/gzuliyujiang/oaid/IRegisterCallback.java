// Stand-in for the OAID library's IRegisterCallback (device id, not rebuilt): the answer of DeviceIdentifier.register.
package com.github.gzuliyujiang.oaid;

public interface IRegisterCallback {
    void onComplete(String oaid, Exception error);
}
