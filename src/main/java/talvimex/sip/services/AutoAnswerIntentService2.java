package talvimex.sip.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Answers the ringing callback call as a headset's hook button does: a press and release of
 * KEYCODE_HEADSETHOOK dispatched as media keys.
 */
public class AutoAnswerIntentService2 extends IntentService {
    public AutoAnswerIntentService2() {
        super("AutoAnswerIntentService2");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        }
    }
}
