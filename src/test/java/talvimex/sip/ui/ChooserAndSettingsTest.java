/*
 * Covers the call chooser that intercepted calls open, the area-code screen and the tone and
 * vibration settings. Each screen is either built directly or opened by a click and built from the
 * intent that click started. Settings made on one screen are checked by building a fresh screen,
 * or by placing a call and watching the waiting screen's media player and the dialer's vibrator.
 * The dialer field is shared: openToneSettings sets it and callAndHearTone uses it, so a test must
 * call them in that order.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import talvimex.sip.utils.ConstValues;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 (call chooser), 10 (area code) and 11 (tone and vibration). */
public class ChooserAndSettingsTest extends AppTestSupport {
    private ActivityDialer dialer;


    /**
     * Puts the number under the extra key that interception uses; an empty number drives the
     * chooser's refusal.
     */
    private static ActivityChooser chooser(String number) {
        return Robolectric.buildActivity(ActivityChooser.class,
                new Intent().putExtra(ConstValues.ACTION_JCSIP_CALL_DATA, number)).setup().get();
    }

    /**
     * Clicks a button and builds the activity it started, returning the live screen.
     */
    private static <T extends Activity> T open(Class<T> cls, Activity from, int button) {
        click(from, button);
        return Robolectric.buildActivity(cls, nextStarted()).setup().get();
    }

    @Test
    public void chooserCallsBackOrThroughThePhone() {
        logIn();
        ActivityChooser callback = chooser("13912345678");
        ((ListView) callback.findViewById(R.id.customItemList)).performItemClick(null, 0, 0);
        // Item 0 is the callback call, which starts the waiting screen with the number and
        // finishes the chooser; item 1 below places a system ACTION_CALL to a tel: URI.
        Intent waiting = nextStarted();
        assertEquals(ActivityWaiting.class.getName(), waiting.getComponent().getClassName());
        assertEquals("13912345678", waiting.getStringExtra(ConstValues.DATA_CONTACT_NUMBER));
        assertTrue(callback.isFinishing());

        ((ListView) chooser("13912345678").findViewById(R.id.customItemList)).performItemClick(null, 1, 1);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());
    }

    @Test
    public void chooserKeepsTogglesAndClosesOnBackOrWithoutNumber() {
        ActivityChooser first = chooser("13912345678");
        // Each click toggles its checkbox; leaving with back starts nothing, yet the fresh chooser
        // below shows both boxes still checked, so the toggles are stored.
        click(first, R.id.layout_settings_intercept);
        click(first, R.id.layout_settings_tc);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(first.isFinishing());
        assertNull(nextStarted());

        ActivityChooser second = chooser("13912345678");
        assertTrue(((CheckBox) second.findViewById(R.id.checkbox_settings_intercept)).isChecked());
        assertTrue(((CheckBox) second.findViewById(R.id.checkbox_settings_tc)).isChecked());

        // An empty number finishes the chooser during setup, with a toast.
        assertTrue(chooser("").isFinishing());
        assertEquals("号码为空", ShadowToast.getTextOfLatestToast());
    }

    private static String areaCode(Activity setCode) {
        return ((EditText) setCode.findViewById(R.id.et_area_code)).getText().toString();
    }

    @Test
    public void areaCodeKeptWhenValidRefusedOtherwiseClearedWhenEmpty() {
        ActivityDialer dialer = Robolectric.buildActivity(ActivityDialer.class).setup().get();
        ActivitySetCode setCode = open(ActivitySetCode.class, dialer, R.id.btn_area_code);
        // A three-digit code and a six-digit one are both refused with the screen left open, while
        // 0755 below is accepted and finishes it.
        for (String wrong : new String[]{"755", "012345"}) {
            type(setCode, R.id.et_area_code, wrong);
            click(setCode, R.id.btn_ok);
            assertFalse(setCode.isFinishing());
            assertEquals("区号输入错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        }
        type(setCode, R.id.et_area_code, "0755");
        click(setCode, R.id.btn_ok);
        assertTrue(setCode.isFinishing());

        setCode = open(ActivitySetCode.class, dialer, R.id.btn_area_code);
        assertEquals("0755", areaCode(setCode));
        // Saving an empty field clears the stored code instead of being refused.
        type(setCode, R.id.et_area_code, "");
        click(setCode, R.id.btn_ok);
        setCode = open(ActivitySetCode.class, dialer, R.id.btn_area_code);
        assertEquals("", areaCode(setCode));
    }

    /** Picks choice 0 (on) or 1 (off) in a dialog; returns the one checked before. */
    private static int choose(Activity setTone, int entry, int choice) {
        click(setTone, entry);
        // The checked position is read before the click, so the previous state is returned: 1 for
        // off, 0 for on.
        int checked = ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        return checked;
    }

    private ActivitySetTone openToneSettings() {
        dialer = Robolectric.buildActivity(ActivityDialer.class).setup().get();
        return open(ActivitySetTone.class, dialer, R.id.btn_tone);
    }

    /** Calls from the dialer; returns whether the waiting screen loaded its tone. */
    private boolean callAndHearTone(boolean expected) {
        // Records each source the media player is given; the list is copy-on-write because
        // waitUntil reads it while the app may be adding to it.
        List<Object> tones = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            tones.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        type(dialer, R.id.et_number, "13912345678");
        open(ActivityWaiting.class, dialer, R.id.btn_call);
        if (expected) waitUntil(() -> !tones.isEmpty());
        return !tones.isEmpty();
    }

    @Test
    public void toneAndVibrationOnReachWaitingScreenAndDialer() {
        ActivitySetTone setTone = openToneSettings();
        // Both settings start off (position 1) and are switched on here.
        assertEquals(1, choose(setTone, R.id.textView_function_dialtone, 0));
        assertEquals(1, choose(setTone, R.id.textView_function_dialvibrate, 0));
        assertTrue(callAndHearTone(true));
        // Once vibration is on, pressing call makes the dialer vibrate for 100 ms.
        assertEquals(100, shadowOf(dialer.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void toneAndVibrationTurnedOffAgainLeaveThemOut() {
        ActivitySetTone setTone = openToneSettings();
        choose(setTone, R.id.textView_function_dialtone, 0);
        choose(setTone, R.id.textView_function_dialvibrate, 0);
        // Each returns 0 because the earlier choice turned it on.
        assertEquals(0, choose(setTone, R.id.textView_function_dialtone, 1));
        assertEquals(0, choose(setTone, R.id.textView_function_dialvibrate, 1));
        assertFalse(callAndHearTone(false));
        assertFalse(shadowOf(dialer.getSystemService(Vibrator.class)).isVibrating());
    }
}
