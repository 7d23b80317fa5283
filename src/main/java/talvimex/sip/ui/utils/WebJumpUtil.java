/*
 * Opens the market page of a package, and shows a short toast instead when no app handles market
 * links.
 */
package talvimex.sip.ui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class WebJumpUtil {

    /** Opens the app's page in the phone's app market. */
    public static void openAppMarket(Context context, String pkg) {
        // The market details link for pkg; NEW_TASK lets a context that is not an activity start
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
