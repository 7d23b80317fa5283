/*
 * Adds to TalvimexDialog a way to change the OK button's text after show().
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

/**
 * TalvimexDialog whose OK button can be relabelled once it is showing.
 */
public class TalvimexDialog2 extends TalvimexDialog {

    public TalvimexDialog2(Context context, TalvimexDialogListener listener, String title, String message,
                           boolean showOk, boolean showCancel, boolean cancelable) {
        super(context, listener, title, message, showOk, showCancel, cancelable);
    }

    public void setOKString(String text) {
        // null before the dialog is shown or when it has no OK button; the call then changes
        // nothing.
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setText(text);
        }
    }
}
