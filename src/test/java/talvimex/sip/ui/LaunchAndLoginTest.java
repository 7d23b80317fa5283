/*
 * Follows the app's first start, login and the settings screen. The launcher's protocol dialog
 * decides whether the app closes or goes on to home, and once the protocol is agreed, later starts
 * skip the dialog. A home screen with no login starts ActivityLogin for a result, and handing the
 * login's result code back to home takes it on to the dialer. Login stores the phone number, call
 * key and token that logout in settings clears again.
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Intent;

import com.zaldalor.mylibrary.util.user.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import talvimex.sip.utils.CallBackPreferencesWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 (open the app), 2 (log in) and 12 (settings). */
public class LaunchAndLoginTest extends AppTestSupport {
    @Test
    public void openApp() {
        ActivityLauncher refused = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        // Refusing the protocol finishes the launcher, not at once, hence the wait.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(refused::isFinishing);

        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The config host can't be reached: its failure path shows the splash ad, which closes, then home.
        waitUntil(launcher::isFinishing);
        // Entries under this log tag show that the config request was attempted before its failure
        // path ran.
        assertFalse(ShadowLog.getLogsForTag("AGConnectInstance").isEmpty());
        Intent home = nextStarted();
        assertEquals(TabHomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(TabHomeActivity.class, home).setup();
        ShadowActivity.IntentForResult login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        assertEquals(ActivityLogin.class.getName(), login.intent.getComponent().getClassName());
        // Home asks for login with request code 101; logInFromHome hands the result back through
        // that request.
        assertEquals(101, login.requestCode);

        // The protocol is agreed: the second start shows no dialog and goes on by itself.
        ActivityLauncher again = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        // The latest dialog is still the earlier, dismissed one, so this start showed no new
        // protocol dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        waitUntil(again::isFinishing);
        assertEquals(TabHomeActivity.class.getName(), nextName());
    }

    @Test
    public void logInFromHome() {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        Intent asked = nextStarted();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, asked).setup().get();
        click(login, R.id.btn_login);
        // An empty phone field is refused in the app with the register_number_null text, before
        // any request is sent.
        assertEquals(login.getString(R.string.register_number_null), dialogMessage());
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        // A wrong password reaches the server and comes back as the refusal dialog.
        assertEquals("用户名或密码错误", dialogMessage());

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
        assertEquals("13800138000", prefs.getPhoneNumber());
        assertFalse(prefs.getPreferenceStringValue("pref_call_key").isEmpty());
        assertFalse(SPUtil.getInstance().getString("token").isEmpty());
        // Home gets the login's result code as if returning from startActivityForResult, which
        // takes it on to the dialer.
        shadowOf(home).receiveResult(asked, shadowOf(login).getResultCode(), null);
        assertEquals(ActivityDialer.class.getName(), nextName());
    }

    @Test
    public void settings() {
        logIn();
        Robolectric.buildActivity(TabHomeActivity.class).setup();
        assertEquals(ActivityDialer.class.getName(), nextName());
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        click(settings, R.id.layout_change_pwd);
        assertEquals(ActivityChangePwd.class.getName(), nextName());
        click(settings, R.id.layout_unregister);
        assertEquals(ActivityUnregister.class.getName(), nextName());
        // Opening unregister finishes settings; opening change-password does not.
        assertTrue(settings.isFinishing());

        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        click(settings, R.id.layout_logout);
        CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
        // Logout clears the call key, the first-launch flag and the token, then opens login.
        assertEquals("", prefs.getPreferenceStringValue("pref_call_key"));
        assertFalse(prefs.getPreferenceBooleanValue("first_launch_suceeded_once_key"));
        assertEquals("", SPUtil.getInstance().getString("token"));
        assertEquals(ActivityLogin.class.getName(), nextName());

        // Logged out, unregistering asks for login first.
        settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        click(settings, R.id.layout_unregister);
        // Once logged out, the unregister entry is refused with a toast and opens login instead of
        // ActivityUnregister.
        assertEquals("请先登录后再操作！", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityLogin.class.getName(), nextName());
    }
}
