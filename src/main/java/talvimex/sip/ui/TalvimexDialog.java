/*
 * Builds the AlertDialog once in the constructor from the flags. show and dismiss act on that one
 * dialog, which subclasses reach through the protected field.
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's message dialog on an AlertDialog. The long form takes (showOk, showCancel, cancelable):
 * which buttons it has, and whether back or a touch outside closes it. The short form takes
 * (cancelable, waiting): a waiting note has no buttons and stays until the caller dismisses it;
 * not waiting, it is a message with OK. The listener may be null.
 */
public class TalvimexDialog {
    protected final AlertDialog dialog;

    public interface TalvimexDialogListener {
        void onOkClick();

        void onCancelClick();
    }

    public TalvimexDialog(Context context, TalvimexDialogListener listener, String title, String message,
                          boolean showOk, boolean showCancel, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (showOk) {
            // A button press calls the listener when there is one; AlertDialog then closes the
            // dialog itself either way.
            builder.setPositiveButton("确定", (d, which) -> {
                if (listener != null) listener.onOkClick();
            });
        }
        if (showCancel) {
            builder.setNegativeButton("取消", (d, which) -> {
                if (listener != null) listener.onCancelClick();
            });
        }
        dialog = builder.create();
    }

    public TalvimexDialog(Context context, TalvimexDialogListener listener, String title, String message,
                          boolean cancelable, boolean waiting) {
        // Maps onto the long form: waiting false gives showOk true, so (false, false) is an
        // OK-only dialog that back cannot close, and waiting true gives no buttons at all.
        this(context, listener, title, message, !waiting, false, cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
