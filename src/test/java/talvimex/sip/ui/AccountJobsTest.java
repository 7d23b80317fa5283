/*
 * Drives account removal and the update check through Robolectric-built activities against the
 * test server that AppTestSupport provides. The unregister test walks one session from a
 * logged-out refusal, through an empty and then a wrong verification code, to a removal whose
 * cleared preferences and refused re-login it then checks. The update test relies on the more tab
 * starting UpdateService and on the test running that service by hand, first against a newer
 * server version and then against the installed one.
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import talvimex.sip.services.UpdateService;
import talvimex.sip.utils.CallBackPreferencesWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20 (unregister) and 22 (update check). */
public class AccountJobsTest extends AppTestSupport {
    @Test
    public void unregister() {
        // Logged out with no home open, the more tab's entry asks for login first.
        Robolectric.buildActivity(TabHomeActivity.class).setup().destroy();
        // Building the home screen while logged out leaves its login request in the started queue;
        // this drains it so the next check sees only what the unregister entry starts.
        nextStarted();
        click(Robolectric.buildActivity(ActivityMoreSettings.class).setup().get(), R.id.layout_unregister);
        assertEquals(ActivityLogin.class.getName(), nextStarted().getComponent().getClassName());

        logIn();
        ActivityUnregister screen = Robolectric.buildActivity(ActivityUnregister.class).setup().get();
        click(screen, R.id.btn_unregister);
        // With the code field empty, the press is refused in the app with a toast, before any code
        // has been requested.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btn_get_code);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the SMS code it sent, so appending a digit below gives a code that
        // cannot match.
        String code = server.lastSmsCode("13800138000");

        type(screen, R.id.et_code, code + "0");
        click(screen, R.id.btn_unregister);
        assertEquals("验证码错误", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(screen, R.id.et_code, code);
        click(screen, R.id.btn_unregister);
        // Removal ends asynchronously by finishing the screen, so the test waits for that before
        // reading the toast and the cleared preferences.
        waitUntil(screen::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("first_launch_suceeded_once_key"));
        assertEquals("", CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"));

        // The login screen it opens refuses the deleted account.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, nextStarted()).setup().get();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("用户名或密码错误", dialogMessage());
    }

    /**
     * Robolectric does not run services the app starts, so this takes the queued UpdateService
     * intent and drives one create and start command by hand.
     */
    private static void runUpdateService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void checkForUpdates() {
        ActivityMoreSettings more = Robolectric.buildActivity(ActivityMoreSettings.class).setup().get();
        click(more, R.id.layout_update);
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(more.getString(R.string.text_checking_update), shadowOf(note).getMessage().toString());
        runUpdateService();
        assertEquals("修复了若干问题，提升了呼叫稳定性。", dialogMessage());
        assertEquals("发现新版本 5.1.1.3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The result dialog replaces the checking note, which must be closed by the time the
        // answer is shown.
        assertFalse(note.isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the update starts an intent for the download address; only its "/app.apk"
        // ending is checked, since the host is the test server's.
        assertTrue(nextStarted().getDataString().endsWith("/app.apk"));

        server.setUpdateVersion(5112, "5.1.1.2");
        click(more, R.id.layout_update);
        runUpdateService();
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
