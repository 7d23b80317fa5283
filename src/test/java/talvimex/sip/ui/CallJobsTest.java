/*
 * Exercises placing calls: the callback call from the dialer, interception of the phone's own
 * outgoing-call broadcast, the balance screen and the call-bill list. A call goes from the dialer
 * to an ActivityWaiting built from the intent the dialer started, and from there to the test
 * server, whose answer arrives on another thread, so many checks wait rather than assert at once.
 * Preferences written through CallBackPreferencesWrapper switch the tip tone and interception on.
 * The server's state (the balance, the recorded requests, a held lock) decides which answer the
 * app sees.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import cn.solreren.hidecall.models.CallLogItem;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 (callback call), 4 (intercepted outgoing call), 5 (balance) and 6 (call bills). */
public class CallJobsTest extends AppTestSupport {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the live waiting screen, not just its intent, so callers can press its buttons and
     * read its fields.
     */
    private static ActivityWaiting callFromDialer(ActivityDialer dialer, String number) {
        type(dialer, R.id.et_number, number);
        click(dialer, R.id.btn_call);
        return Robolectric.buildActivity(ActivityWaiting.class, nextStarted()).setup().get();
    }

    @Test
    public void placeCallbackCall() {
        logIn();
        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("pref_play_tips_key", true);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer shadow is collected so the test can wait for the tip tone's player to
        // be prepared; the info provider gives each source empty media info so that preparing
        // succeeds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityDialer dialer = Robolectric.buildActivity(ActivityDialer.class).setup().get();
        ActivityWaiting waiting = callFromDialer(dialer, "13902101234");
        assertEquals("13902101234", waiting.tvContactName.getText().toString());
        assertEquals("13902101234", waiting.tvContactNumber.getText().toString());
        waitUntil(() -> players.get(0).isPrepared());
        assertEquals("呼叫成功，请注意接听来电", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        waitUntil(() -> "上海".contentEquals(waiting.tvLocal.getText()));
        // The newest request the server recorded must carry the dialed number as its called
        // parameter.
        assertTrue(server.requests().get(server.requests().size() - 1).contains("called=13902101234"));

        // Ended before the server answers (it answers no one while held): the closed screen shows no dialog.
        ActivityWaiting ended;
        // Holding the server's monitor keeps it from answering, so the end button is pressed
        // before any reply; the reply comes only after the block releases it.
        synchronized (server) {
            ended = callFromDialer(dialer, "13902101234");
            click(ended, R.id.endButton);
        }
        // The late answer still updates the status text of the ended screen, but no dialog is left
        // showing.
        waitUntil(() -> "呼叫成功，请注意接听来电".contentEquals(ended.tvStatus.getText()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Balance too low: the answer offers the recharges tab.
        server.setBalance("13800138000", "0.05");
        // A home screen is built and the intent it starts is drained, so the recharge button's
        // start is the next one read.
        Robolectric.buildActivity(TabHomeActivity.class).setup();
        nextStarted();
        callFromDialer(dialer, "13902101234");
        assertEquals("余额不足，请充值", dialogMessage());
        Button recharge = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("去充值", recharge.getText().toString());
        recharge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityRecharges.class.getName(), nextName());

        // Refused before the server: a landline without area code, a number too short.
        int sent = server.requests().size();
        callFromDialer(dialer, "88888888");
        assertEquals("请先设置区号后再拨打本地座机！", ShadowToast.getTextOfLatestToast());
        callFromDialer(dialer, "1234");
        assertEquals("呼叫号码格式不正确！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests().size());
    }

    // The phone dials: the ordered outgoing-call broadcast; answers the number the call goes on with.
    private static String dial(String number) {
        // A one-element array lets the anonymous receiver hand back its result; "not delivered" is
        // left only if the final receiver never runs.
        String[] goesOn = {"not delivered"};
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number)
                .setPackage(app.getPackageName());
        // The broadcast starts with the number as its result data, so receivers that leave it
        // alone pass the call on unchanged, and one that cancels the call leaves null for the
        // final receiver to read.
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent result) {
                goesOn[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        // Idling the main looper delivers the ordered broadcast to the app's receivers and then
        // the final receiver before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return goesOn[0];
    }

    @Test
    public void interceptOutgoingCall() {
        // With interception off, the number passes through unchanged and nothing is started.
        assertEquals("13912345678", dial("13912345678"));
        assertNull(nextStarted());

        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("pre_is_enable", true);
        // With pre_is_enable on, the system call is cancelled (null result data) and the chooser
        // opens with the number instead.
        assertNull(dial("13912345678"));
        Intent chooser = nextStarted();
        assertEquals(ActivityChooser.class.getName(), chooser.getComponent().getClassName());
        assertEquals("13912345678", chooser.getStringExtra(ConstValues.ACTION_JCSIP_CALL_DATA));
        assertNull(nextStarted());

        // Back on the chooser lets the next call through as a system call; the one after is intercepted again.
        Robolectric.buildActivity(ActivityChooser.class, chooser).setup().get()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("13912345678", dial("13912345678"));
        assertNull(nextStarted());
        assertNull(dial("13912345678"));
        assertEquals(ActivityChooser.class.getName(), nextName());
    }

    @Test
    public void queryBalance() {
        logIn();
        Robolectric.buildActivity(TabHomeActivity.class).setup();
        nextStarted();
        ActivityQueryBalance balance = Robolectric.buildActivity(ActivityQueryBalance.class).setup().get();
        // The balance arrives from the server after the screen opens, so the test waits for 12.50
        // before reading the number and validity date filled in with it.
        waitUntil(() -> "12.50".equals(text(balance, R.id.tv_balance)));
        assertEquals("13800138000", text(balance, R.id.tv_number));
        assertEquals("2027-12-31", text(balance, R.id.tv_validate));
        click(balance, R.id.layout_call_list);
        assertEquals(ActivityCallLogList.class.getName(), nextName());
        click(balance, R.id.btn_recharge);
        assertEquals(ActivityRecharges.class.getName(), nextName());
        // Opening recharges finishes the balance screen, while opening the call list leaves it
        // open.
        assertTrue(balance.isFinishing());
    }

    @Test
    public void callBills() throws Exception {
        logIn();
        ActivityCallLogList none = Robolectric.buildActivity(ActivityCallLogList.class).setup().get();
        waitUntil(() -> none.findViewById(R.id.tv_listview_empty).getVisibility() == View.VISIBLE);

        // The stored call key lets the test place a call straight through the server's web API, so
        // a bill exists for the list built next.
        String key = CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key");
        new URL(server.url() + "/webapi/webcall2020.jsp?userid=13800138000&called=13912345678&key=" + key)
                .openStream().close();
        ActivityCallLogList bills = Robolectric.buildActivity(ActivityCallLogList.class).setup().get();
        ListView list = bills.findViewById(R.id.xlist);
        // The list counts its header views, so a bill exists only once the count exceeds the
        // header count; the first bill sits right after the headers.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getCount() > list.getHeaderViewsCount());
        CallLogItem call = (CallLogItem) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("13912345678", call.getCalled());
        assertFalse(bills.findViewById(R.id.tv_listview_empty).isShown());
    }
}
