/*
 * Shows a two-item single-choice dialog bound to one boolean setting. The key and title come from
 * the constructor, so subclasses reuse it for other switches.
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Context;

import talvimex.sip.utils.CallBackPreferencesWrapper;

/**
 * Turns the waiting tone that ActivityWaiting plays on or off. The current value is checked; a
 * choice is stored at once and closes the dialog.
 */
public class DialogSettingDialTone {
    private final Context context;
    private final String title;
    private final String key;

    public DialogSettingDialTone(Context context) {
        this(context, "等待提示音", "pref_play_tips_key");
    }

    /**
     * For subclasses that supply their own title and key.
     */
    protected DialogSettingDialTone(Context context, String title, String key) {
        this.context = context;
        this.title = title;
        this.key = key;
    }

    public void show() {
        // Read anew on each show. Neither key used here is in TRUE_BY_DEFAULT, so an unset switch
        // shows as off.
        boolean on = CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue(key);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(new String[]{"开启", "关闭"}, on ? 0 : 1, (d, which) -> {
                    // Index 0 is on, so choosing it stores true.
                    CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue(key, which == 0);
                    d.dismiss();
                })
                .show();
    }
}
