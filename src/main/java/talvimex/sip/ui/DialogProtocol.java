/*
 * Wraps an AlertDialog that is built once in the constructor; show() only displays it.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.app.AlertDialog;

import talvimex.sip.utils.CallBackPreferencesWrapper;

/**
 * The user protocol and privacy dialog of the first start. Agreeing stores it, so the launcher
 * shows it only once, then calls onOkClick; refusing calls onCancelClick. It cannot be dismissed
 * otherwise.
 */
public class DialogProtocol {
    /**
     * Created once, so every show() displays the same dialog.
     */
    private final AlertDialog dialog;

    public interface TalvimexDialogListener {
        void onOkClick();

        void onCancelClick();
    }

    /**
     * The listener must not be null. Refusing stores nothing, so the first-run key keeps reading
     * true.
     */
    public DialogProtocol(Activity activity, TalvimexDialogListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！请您仔细阅读《用户协议》和《隐私政策》。我们将按照协议收集和使用您的手机号码、通话号码等信息，用于为您提供回拨通话服务。点击“同意”即表示您已阅读并同意上述协议。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // Stored before the listener runs. Unset, this key reads true because it is in
                    // the wrapper's TRUE_BY_DEFAULT list, so only agreeing turns the first-run
                    // state off.
                    CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("pre_is_frist_run", false);
                    listener.onOkClick();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onCancelClick())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
