/*
 * Holds the running Application in a static field set in onCreate. Helpers without a context of
 * their own, such as the settings wrapper, reach resources and preferences through it.
 */
package talvimex.sip.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.solreren.hidecall.BuildConfig;

import com.zaldalor.mylibrary.util.user.SPUtil;

/**
 * The application: keeps itself as the app-wide context and hands it to the library's store.
 */
public class MyApplication extends Application {
    /**
     * null until onCreate has run.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    // true when the device runs the given API level or a newer one
    public static boolean isCompatible(int apiLevel) {
        // For example, isCompatible(26) is true on an API 28 device.
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs after instance is set, so the library store is ready before any screen starts.
        SPUtil.init(this);
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // When the app's own package is not found, the version code compiled into BuildConfig
            // is returned.
            return BuildConfig.VERSION_CODE;
        }
    }
}
