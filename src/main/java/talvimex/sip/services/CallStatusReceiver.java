package talvimex.sip.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import talvimex.sip.ui.ActivityChooser;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;

/**
 * Outgoing calls and phone states. With interception on ("pre_is_enable"), an outgoing call is
 * cancelled and its number handed to ActivityChooser, except once after the chooser's system-call
 * choice ("first_intercept_key" false).
 */
public class CallStatusReceiver extends BroadcastReceiver {
    /**
     * Set by the waiting screen once a callback call is placed: the call to watch until the phone is idle again.
     */
    public static boolean bListen = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
            if (!prefs.getPreferenceBooleanValue("pre_is_enable")) {
                return;
            }
            if (prefs.getPreferenceBooleanValue("first_intercept_key")) {
                setResultData(null);
                Intent chooser = new Intent(context, ActivityChooser.class);
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                chooser.putExtra(ConstValues.ACTION_JCSIP_CALL_DATA, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
                context.startActivity(chooser);
            } else {
                // The chooser let this one call through as a system call; the next is intercepted again.
                prefs.setPreferenceBooleanValue("first_intercept_key", true);
            }
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            if (bListen && TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
                bListen = false;
            }
        }
    }
}
