/*
 * The same on/off dialog as the tone switch, bound to the key pref_dial_vibrate_key instead.
 */
package talvimex.sip.ui;

import android.content.Context;

/**
 * Turns the dialer's vibration on its call button on or off, as DialogSettingDialTone does the tone.
 */
public class DialogSettingDialVibrate extends DialogSettingDialTone {

    public DialogSettingDialVibrate(Context context) {
        super(context, "拨号振动", "pref_dial_vibrate_key");
    }
}
