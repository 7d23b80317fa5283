// Stand-in for the OAID library's DeviceIdentifier (device id, not rebuilt): looks the id up once through DeviceID.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {
    public static void register(Application application, boolean requirePermission, IRegisterCallback callback) {
        DeviceID.getOAID(application, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                callback.onComplete(result, null);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                callback.onComplete(null, error);
            }
        });
    }
}
