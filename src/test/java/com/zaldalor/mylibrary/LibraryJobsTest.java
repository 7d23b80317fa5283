/*
 * Drives the library's screens end to end against the stub server. It covers the permission flow
 * (refused, agreed, and already held), the red-packet screen (ad rewards, daily limit, withdrawal
 * check, rule page, message marquee), and the tool API's token and callback thread. The test never
 * launches a screen itself. The code under test starts each one, and open builds it from the
 * queued intent, so every check also covers the navigation.
 */
package com.zaldalor.mylibrary;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterViewFlipper;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.zaldalor.mylibrary.activity.WebLibActivity;
import com.zaldalor.mylibrary.network.ToolNetWorkApi;
import com.zaldalor.mylibrary.permission.PermissionActivity;
import com.zaldalor.mylibrary.tool.ReadPackActivity;
import com.zaldalor.mylibrary.tool.RedPacketMsgDto;
import com.zaldalor.mylibrary.tool.WithdrawActivity;
import com.zaldalor.mylibrary.util.PermissionDetectionUtil;
import com.zaldalor.mylibrary.util.user.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.solreren.hidecall.AppTestSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LibraryJobsTest extends AppTestSupport {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent, so calls must follow the order in which the app starts
     * screens. Building from that intent passes its extras to the screen.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void permissionGrantedGoesOnAgreeCallsBackRefuseCloses() {
        // A bare Activity is enough as the caller; the permission screen is started from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda change the count, which a captured local variable
        // could not.
        int[] ok = {0};
        // Refusing first leaves the permission ungranted, so the second round asks again.
        for (boolean agree : new boolean[]{false, true}) {
            PermissionDetectionUtil.INSTANCE.detection(caller, () -> ok[0]++);
            ActivityController<PermissionActivity> screen =
                    Robolectric.buildActivity(PermissionActivity.class, nextStarted()).setup();
            // Runs main-thread work scheduled up to 500 ms ahead, by which time the request dialog
            // is showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
            if (agree) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Agreeing hands over to the system permission request, which is recorded as a
                // started activity with this action.
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
                // The pause and resume are where the screen sees the newly granted permission,
                // calls back and finishes.
                screen.pause().resume();
            } else {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The callback runs only after agreeing; refusing closes the screen without calling
            // it.
            assertEquals(agree ? 1 : 0, ok[0]);
            assertTrue(screen.get().isFinishing());
        }
        // With the permission already held, detection calls back at once and starts no screen,
        // hence the count of 2 and the empty queue.
        PermissionDetectionUtil.INSTANCE.detection(caller, () -> ok[0]++);
        assertEquals(2, ok[0]);
        assertNull(nextStarted());
    }

    @Test
    public void redPacketsRewardRaisesBalanceUntilTheDailyLimit() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReadPackActivity.Companion.start(caller);
        ReadPackActivity screen = open(ReadPackActivity.class);
        // the screen plays a rewarded ad at once: its reward raises the balance from 1.20
        waitUntil(() -> "今日剩余次数：4".equals(text(screen, R.id.tv_ad_num)));
        // 1.20 plus the 0.30 reward gives 1.50.
        assertEquals("1.50", text(screen, R.id.tv_balance));
        assertEquals(15, ((ProgressBar) screen.findViewById(R.id.pb)).getProgress());
        // seven sign days in one row of the grid, one line of history
        assertEquals(7, ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.recycler_view)).getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.recycler_view_history)).getChildCount());
        // Each reward is announced in a dialog, and pressing its OK button plays the next ad.
        assertTrue(dialogMessage().startsWith("获得 0.30 元"));
        // Four more rounds take the remaining count from 3 down to 0 and add four rewards: 1.50 +
        // 4 × 0.30 = 2.70.
        for (int left = 3; left >= 0; left--) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String adNum = "今日剩余次数：" + left;
            waitUntil(() -> adNum.equals(text(screen, R.id.tv_ad_num)));
        }
        assertEquals("2.70", text(screen, R.id.tv_balance));
        screen.findViewById(R.id.tv_reward).performClick();
        // With no count left, asking for a reward only shows a toast.
        assertEquals("当天赚钱机会已经用光咯~", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_deposit).performClick();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        assertEquals("可提现余额：2.70 元", text(withdraw, R.id.tv_balance));
        // One cent more than the 2.70 balance, so the withdrawal is refused with a toast.
        type(withdraw, R.id.et_amount, "2.71");
        click(withdraw, R.id.btn_withdraw);
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.tv_rule).performClick();
        WebView rule = open(WebLibActivity.class).findViewById(R.id.web_view);
        // The rule page is loaded from the stub server's base URL.
        assertEquals(server.url() + "/red_rule.html", shadowOf(rule).getLastLoadedUrl());

        // the news of a new screen tells of the rewards
        ReadPackActivity.Companion.start(caller);
        // A new screen gets a new marquee. Its adapter is set only once the messages come back,
        // hence the wait.
        AdapterViewFlipper marquee = open(ReadPackActivity.class).findViewById(R.id.marquee);
        waitUntil(() -> marquee.getAdapter() != null);
        // The first message carries a masked phone number and the 0.30 reward.
        assertEquals("138****8000 领到红包 0.30 元", ((RedPacketMsgDto) marquee.getAdapter().getItem(0)).getMsg());
    }

    @Test
    public void toolApiSendsTheTokenAndAnswersOnTheMainThread() {
        logIn();
        // logIn has stored the token through SPUtil, and it must not be empty.
        String token = SPUtil.getInstance().getString("token");
        assertFalse(token.isEmpty());
        // The array slot receives the delivering thread from inside the lambda.
        Thread[] thread = {null};
        ToolNetWorkApi.INSTANCE.adUserBalance(RuntimeEnvironment.getApplication())
                .subscribe(answer -> thread[0] = Thread.currentThread());
        waitUntil(() -> thread[0] != null);
        // The answer must arrive on the main thread, not on the thread that fetched it.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        List<String> requests = server.requests();
        // The balance request is the last one recorded, and it carries the stored token as its
        // only query parameter.
        assertEquals("GET /ad_user_balance?token=" + token, requests.get(requests.size() - 1));
    }
}
