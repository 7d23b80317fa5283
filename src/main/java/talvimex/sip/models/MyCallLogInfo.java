package talvimex.sip.models;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

/**
 * A callback call as an entry of the phone's call log. The app keeps no call log of its own.
 */
public class MyCallLogInfo {
    private final Context context;
    private String number;
    private int type;

    public MyCallLogInfo(Context context) {
        this.context = context;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    // a CallLog.Calls type, e.g. 2 for outgoing
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes the entry into the phone's call log when integrateWithNative is set, marked with the
     * app's package so that CallLogManager finds it again.
     */
    public void insertCallLog(boolean integrateWithNative) {
        if (!integrateWithNative) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis());
        values.put(CallLog.Calls.DURATION, 0);
        values.put(CallLog.Calls.NEW, 1);
        values.put(CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME, context.getPackageName());
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (SecurityException e) {
            // no call log permission: the entry is not written
        }
    }
}
