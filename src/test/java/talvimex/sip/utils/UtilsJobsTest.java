package talvimex.sip.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldalor.mylibrary.activity.WebLibActivity;
import com.zaldalor.mylibrary.util.user.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.solreren.hidecall.R;
import talvimex.sip.utils.verify.VerifyAgreementDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsJobsTest {
    @Test
    public void deviceIdIsKeptThenServedFromTheStore() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> ids = new ArrayList<>();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "");
        OaidUtil.getOAID(RuntimeEnvironment.getApplication(), ids::add);
        assertEquals("", SPUtil.getInstance().getString(OaidUtil.OAID));
        for (String id : new String[]{"a1b2c3", "changed"}) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, id);
            OaidUtil.getOAID(RuntimeEnvironment.getApplication(), ids::add);
        }
        assertEquals(List.of("a1b2c3", "a1b2c3"), ids);
        assertEquals("a1b2c3", SPUtil.getInstance().getString(OaidUtil.OAID));
    }

    @Test
    public void adChannelEventNames() {
        OppoUtil util = OppoUtil.INSTANCE;
        assertEquals(List.of("ACTIVATION", "REGISTER", "PAY", "ACTIVATION"),
                List.of(util.getVivoType(1), util.getVivoType(2), util.getVivoType(7), util.getVivoType(3)));
        assertEquals(List.of("APP_ACTIVE", "APP_REGISTER", "APP_PURCHASE", "APP_ACTIVE"),
                List.of(util.getXiaomiType(1), util.getXiaomiType(2), util.getXiaomiType(7), util.getXiaomiType(3)));
    }

    @Test
    public void agreementTitleIsARedLinkToTheAgreementPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerifyAgreementDialog dialog = new VerifyAgreementDialog(activity, () -> { });
        dialog.show();
        AppCompatTextView vip = new AppCompatTextView(activity);
        AgreementUtilKt.setSpanVip(vip);
        for (TextView view : new TextView[]{dialog.getBinding().tvContent, vip}) {
            Spanned text = (Spanned) view.getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals("《会员协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
            TextPaint paint = new TextPaint();
            spans[0].updateDrawState(paint);
            assertEquals(activity.getColor(R.color.color_FF6060), paint.getColor());
            spans[0].onClick(view);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebLibActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("会员协议", page.getStringExtra("title"));
        }
    }
}
