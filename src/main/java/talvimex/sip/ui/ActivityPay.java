package talvimex.sip.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.solreren.alipay.PayResult;
import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.DialogOrderPlayBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import talvimex.sip.utils.StringTools;

/**
 * Pays the shop order whose id comes in "data.id" (ActivityFind's shop links), with Alipay or WeChat.
 */
public class ActivityPay extends BaseActivity<DialogOrderPlayBinding> implements View.OnClickListener {
    private String orderNo;

    private CallApiService mCallApiService = new CallApiService();

    public ActivityPay() {
        super(R.layout.dialog_order_play);
    }

    @Override
    protected void initView() {
        orderNo = getIntent().getStringExtra("data.id");
        if (StringTools.isNull(orderNo)) {
            Toast.makeText(this, "订单不存在", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        setMyTitle("订单支付");
        findViewById(R.id.btn_alipay).setOnClickListener(this);
        findViewById(R.id.btn_wx).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean alipay = v.getId() == R.id.btn_alipay;
        HttpThirdApiResponseCallback callback = new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String tag, String result) {
                runOnUiThread(() -> {
                    JsonObject json = GsonTools.fromJson(result, JsonObject.class);
                    Integer status = GsonTools.parseJsonNodeAsInt(json, "status");
                    if (status == null || !status.equals(1)) {
                        Toast.makeText(ActivityPay.this, "获取订单失败：" + GsonTools.parseJsonNodeAsString(json, "msg"),
                                Toast.LENGTH_SHORT).show();
                    } else if (alipay) {
                        aliPay(GsonTools.parseJsonNodeAsString(json, "datas"));
                    } else {
                        wxPay(GsonTools.parseJsonNodeAsObject(json, "datas"));
                    }
                });
            }

            @Override
            public void apiResponse(String tag, ReturnData data) {

            }
        };
        if (alipay) {
            mCallApiService.getShopAlipayOrderInfo(orderNo, callback);
        } else {
            mCallApiService.getShopWxOrderInfo(orderNo, callback);
        }
    }

    // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
    private void aliPay(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(ActivityPay.this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                PayResult payResult = new PayResult(result);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(this, "支付宝支付成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(this, "支付宝支付失败：" + payResult.getMemo(), Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    private void wxPay(JsonObject data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq request = new PayReq();
        request.appId = GsonTools.parseJsonNodeAsString(data, "appid");
        request.partnerId = GsonTools.parseJsonNodeAsString(data, "partnerid");
        request.prepayId = GsonTools.parseJsonNodeAsString(data, "prepayid");
        request.nonceStr = GsonTools.parseJsonNodeAsString(data, "noncestr");
        request.timeStamp = GsonTools.parseJsonNodeAsString(data, "timestamp");
        request.packageValue = GsonTools.parseJsonNodeAsString(data, "package");
        request.sign = GsonTools.parseJsonNodeAsString(data, "sign");
        if (StringTools.isNull(request.packageValue)) {
            request.packageValue = "Sign=WXPay";
        }
        api.registerApp(request.appId);
        // sendReq only hands the request to WeChat; false means WeChat could not take it.
        if (!api.sendReq(request)) {
            Toast.makeText(this, "微信支付失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initData() {

    }
}
