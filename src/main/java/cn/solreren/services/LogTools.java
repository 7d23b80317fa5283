/*
 * Logs at info level, tagged with the calling class's simple name.
 */
package cn.solreren.services;

import android.util.Log;

public class LogTools {
    public static void info(Class<?> cls, String message) {
        Log.i(cls.getSimpleName(), message);
    }
}
