/*
 * Deletes from the system call log every entry whose phone account component equals the app's
 * package name.
 */
package talvimex.sip.utils;

import android.content.Context;
import android.provider.CallLog;

/**
 * The phone's call log entries this app wrote for its callback calls (see MyCallLogInfo): they
 * carry the app's package as their phone account component.
 */
public class CallLogManager {
    /**
     * The number of deleted rows is not returned.
     */
    public static void deletePrivateCallLog(Context context) {
        try {
            context.getContentResolver().delete(CallLog.Calls.CONTENT_URI,
                    CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME + " = ?", new String[]{context.getPackageName()});
        } catch (SecurityException e) {
            // no call log permission: nothing to delete
        }
    }
}
