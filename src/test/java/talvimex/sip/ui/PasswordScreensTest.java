package talvimex.sip.ui;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 (change the password) and 8 (recover it). */
public class PasswordScreensTest extends AppTestSupport {

    private static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(ActivityChangePwd screen, String oldPwd, String newPwd, String confirm) {
        type(screen, R.id.et_old_pwd, oldPwd);
        type(screen, R.id.et_new_pwd, newPwd);
        type(screen, R.id.et_new_pwd_cfm, confirm);
        click(screen, R.id.btn_ok);
    }

    @Test
    public void changePasswordIsAnsweredByTheServer() {
        logIn();
        ActivityChangePwd screen = Robolectric.buildActivity(ActivityChangePwd.class).setup().get();
        fill(screen, "123456", "654321", "654321");
        assertEquals("修改密码成功！", dialogMessage());
        pressOk();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyMismatchAndWrongOldPassword() {
        logIn();
        ActivityChangePwd screen = Robolectric.buildActivity(ActivityChangePwd.class).setup().get();
        int sent = server.requests().size();
        fill(screen, "", "654321", "654321");
        assertEquals("旧密码不能为空！", dialogMessage());
        fill(screen, "123456", "654321", "654320");
        assertEquals("两次输入的新密码不一致！", dialogMessage());
        assertEquals(sent, server.requests().size());

        fill(screen, "000000", "654321", "654321");
        assertEquals("旧密码错误！", dialogMessage());
        pressOk();
        assertFalse(screen.isFinishing());
    }

    private ActivityFindPwd findPwd() {
        ActivityFindPwd screen = Robolectric.buildActivity(ActivityFindPwd.class).setup().get();
        waitUntil(() -> ((ImageView) screen.findViewById(R.id.iv_im_code)).getDrawable() != null);
        return screen;
    }

    private static void ask(ActivityFindPwd screen, String number, String captcha) {
        type(screen, R.id.et_number, number);
        type(screen, R.id.et_im_code, captcha);
        click(screen, R.id.btn_ok);
    }

    @Test
    public void recoverPasswordWithTheCaptchaShown() {
        ActivityFindPwd screen = findPwd();
        ask(screen, "13800138000", server.lastCaptcha());
        assertEquals("密码已通过短信下发，请注意查收短信！", dialogMessage());
        pressOk();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recoverPasswordRefusesBadInputAndShowsServerRefusals() {
        ActivityFindPwd screen = findPwd();
        int sent = server.requests().size();
        ask(screen, "", "1234");
        assertEquals("手机号码不能为空！", dialogMessage());
        ask(screen, "1380013800", "1234");
        assertEquals("请输入11位手机号码！", dialogMessage());
        ask(screen, "13800138000", "");
        assertEquals("请输入图形验证码！", dialogMessage());
        assertEquals(sent, server.requests().size());

        ask(screen, "13800138000", "x" + server.lastCaptcha());
        assertEquals("验证码错误！", dialogMessage());
        ask(screen, "13900000000", server.lastCaptcha());
        assertEquals("用户不存在！", dialogMessage());
    }
}
