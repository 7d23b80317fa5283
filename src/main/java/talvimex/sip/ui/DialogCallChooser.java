/*
 * Starts a direct call to a number through the system call intent, from any context.
 */
package talvimex.sip.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Places a call through the phone's own dialer.
 */
public class DialogCallChooser {

    public static void SystemCall(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
