package talvimex.sip.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

/**
 * Answers the ringing callback call through the telecom service (ANSWER_PHONE_CALLS).
 */
public class AutoAnswerIntentService extends IntentService {
    public AutoAnswerIntentService() {
        super("AutoAnswerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        try {
            if (telecomManager != null) {
                telecomManager.acceptRingingCall();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
