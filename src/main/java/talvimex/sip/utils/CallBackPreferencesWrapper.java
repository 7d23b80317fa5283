/*
 * Reads and writes the app's settings file through a singleton. Every call fetches the
 * SharedPreferences from MyApplication's context, so it works only after the application's
 * onCreate has run. Writes use apply(), which updates memory at once and saves to disk in the
 * background.
 */
package talvimex.sip.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import talvimex.sip.ui.MyApplication;

/**
 * The app's settings, in "<package>_preferences", read from the current application each time.
 * Strings default to "" (never null), booleans to false except the keys in TRUE_BY_DEFAULT.
 */
public class CallBackPreferencesWrapper {
    private static final String PREF_PHONE_NUMBER_KEY = "PREF_PHONE_NUMBER_KEY";
    private static final String PREF_PASSWORD_KEY = "PREF_PASSWORD_KEY";

    // first start (until the protocol is agreed), no recharge yet, the next outgoing call may be
    // intercepted
    private static final List<String> TRUE_BY_DEFAULT = Arrays.asList("pre_is_frist_run", "PREF_IS_NEW", "first_intercept_key");

    private static final CallBackPreferencesWrapper INSTANCE = new CallBackPreferencesWrapper();

    public static CallBackPreferencesWrapper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        Context context = MyApplication.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getPreferenceStringValue(String key) {
        return preferences().getString(key, "");
    }

    public void setPreferenceStringValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getPreferenceBooleanValue(String key) {
        // Example: pre_is_frist_run reads true until a value is stored, while pref_play_tips_key
        // reads false.
        return preferences().getBoolean(key, TRUE_BY_DEFAULT.contains(key));
    }

    public void setPreferenceBooleanValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    // the account id is the phone number
    public String getPhoneNumber() {
        return getPreferenceStringValue(PREF_PHONE_NUMBER_KEY);
    }

    /**
     * Uses the same key as getPhoneNumber, so both always return the same value.
     */
    public String getUsername() {
        return getPreferenceStringValue(PREF_PHONE_NUMBER_KEY);
    }

    /**
     * Only the password is written here; the phone number key has no dedicated setter.
     */
    public void setPassword(String password) {
        setPreferenceStringValue(PREF_PASSWORD_KEY, password);
    }
}
