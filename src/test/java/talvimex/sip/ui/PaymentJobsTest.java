package talvimex.sip.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import talvimex.sip.utils.CallBackPreferencesWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 9 (recharge a plan) and 23 (shop payment): the billing stand-ins answer unpaid. */
public class PaymentJobsTest extends AppTestSupport {
    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private boolean requested(String part) {
        return server.requests().stream().anyMatch(request -> request.contains(part));
    }

    @Test
    public void rechargePlan() {
        logIn();
        ActivityRecharges plans = Robolectric.buildActivity(ActivityRecharges.class).setup().get();
        ListView list = plans.findViewById(R.id.lv_recharge);
        waitUntil(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        Intent chosen = nextStarted();
        assertTrue(chosen.getStringExtra("data.id").contains("季卡"));
        ActivityRecharge recharge = Robolectric.buildActivity(ActivityRecharge.class, chosen).setup().get();

        // The agreement is not ticked: its dialog instead of an order; agreeing goes on to pay.
        click(recharge, R.id.btn_pay);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertFalse(requested("createrechargeorder"));
        agreement.findViewById(R.id.tv_ok).performClick();
        waitForToast("支付宝支付失败：未支付");
        assertTrue(requested("a=common2024") && requested("planid=2") && requested("a=alipay"));

        click(recharge, R.id.layout_wx);
        click(recharge, R.id.btn_pay);
        waitUntil(() -> ShadowLog.getLogsForTag("WXAPI").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
        assertFalse(recharge.isFinishing());
        assertTrue(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("PREF_IS_NEW"));

        server.setPayTypes("fuiou", "fuiou");
        click(recharge, R.id.btn_pay);
        waitForToast("支付失败，code:-1, msg:未支付");
        assertTrue(requested("a=fuiou_weixin"));
        click(recharge, R.id.layout_alipay);
        click(recharge, R.id.btn_pay);
        waitForToast("支付失败，code:-1, msg:未支付");
        assertTrue(requested("a=fuiou&"));

        // Only a test's own call makes the Alipay stand-in answer paid: the screen closes, the user is no longer new.
        server.setPayTypes("alipay", "weixin");
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(recharge, R.id.btn_pay);
        waitForToast("支付宝支付成功");
        assertTrue(recharge.isFinishing());
        assertFalse(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("PREF_IS_NEW"));

        // A price with cents is ordered in whole fen.
        Intent cents = new Intent(RuntimeEnvironment.getApplication(), ActivityRecharge.class)
                .putExtra("data.id", "{\"id\":2,\"name\":\"季卡\",\"money\":90.0,\"realMoney\":80.1}");
        ActivityRecharge priced = Robolectric.buildActivity(ActivityRecharge.class, cents).setup().get();
        click(priced, R.id.layout_xy);
        click(priced, R.id.layout_wx);
        click(priced, R.id.btn_pay);
        waitUntil(() -> requested("quantity=8010&"));

        ActivityRecharge none = Robolectric.buildActivity(ActivityRecharge.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payShopOrder() {
        Intent order = new Intent(RuntimeEnvironment.getApplication(), ActivityPay.class).putExtra("data.id", "1");
        ActivityPay pay = Robolectric.buildActivity(ActivityPay.class, order).setup().get();
        click(pay, R.id.btn_alipay);
        waitForToast("支付宝支付失败：未支付");
        click(pay, R.id.btn_wx);
        waitForToast("微信支付失败");

        order.putExtra("data.id", "99");
        click(Robolectric.buildActivity(ActivityPay.class, order).setup().get(), R.id.btn_alipay);
        waitForToast("获取订单失败：订单不存在");
    }
}
