/*
 * Lets the user pay for a recharge package that arrives as JSON in the launching intent, through
 * either an Alipay route or a WeChat route, and closes the screen when a success is reported.
 * initView parses the package, wires the views, registers with EventBus and selects the Alipay
 * route by default; pay() then requires the agreement checkbox, and otherwise shows a dialog whose
 * confirm callback ticks the box and calls pay again. Each route first has the server generate an
 * order through CallApiService, and a field in that reply picks the gateway: the Alipay route goes
 * to Fuiou or the Alipay SDK, and the WeChat route goes to the WeChat SDK or a Fuiou mini-program
 * payment. Network replies are moved to the UI thread with runOnUiThread. The Alipay SDK call runs
 * on its own thread and reports back through the handle Handler, while WeChat success arrives
 * later as a DataChangeEvent.
 */
package talvimex.sip.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.solreren.alipay.PayResult;
import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityRechargeReBinding;
import cn.solreren.hidecall.models.RechargeItem;
import cn.solreren.services.CallApiService;
import cn.solreren.services.DataChangeEvent;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;
import cn.solreren.services.TimeTools;

import com.alipay.sdk.app.PayTask;
import com.fuiou.pay.sdk.EnvType;
import com.fuiou.pay.sdk.FUPayCallBack;
import com.fuiou.pay.sdk.FUPayParamModel;
import com.fuiou.pay.sdk.FUPaySDK;
import com.fuiou.pay.sdk.FUPayType;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tzh.mylibrary.util.general.SpanUtils;
import com.umeng.analytics.MobclickAgent;
import com.zaldalor.mylibrary.dto.BaseOrderDto;

import java.util.HashMap;
import java.util.Map;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;
import talvimex.sip.utils.verify.VerifyAgreementDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 套餐购买的充值页面
 */
public class ActivityRecharge extends BaseActivity<ActivityRechargeReBinding> implements View.OnClickListener {
    /**
     * Row views and check images for the two payment routes; they are looked up in viewInit, and
     * onClick swaps the images to show which route payType holds.
     */
    private View vAlipay;
    private View vWx;
    private ImageView ivAlipay;
    private ImageView ivWx;
    /**
     * Holds PAY_ALIPAY or PAY_WX and stays null until initView sets PAY_ALIPAY. pay() calls equals
     * on it, so pay must not run before initView has completed.
     */
    private Integer payType = null;
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WX = 2;

    /**
     * Created in initView with no app id; wxPay registers the app id taken from the server reply
     * just before sending a request.
     */
    private IWXAPI api;
    /**
     * Used as the Message.what that the Alipay worker thread sends and handle matches. It shares
     * the value 1 with PAY_ALIPAY, but the two are compared in unrelated places.
     */
    private static final int SDK_PAY_FLAG = 1;
    private CallApiService mCallApiService = new CallApiService();

    /**
     * Raw JSON from the "data.id" extra. rechargeItem is parsed from it and supplies the id, money
     * and real money that are used for orders and amounts.
     */
    private String info = null;
    private RechargeItem rechargeItem = null;
    /**
     * Gateway type passed to FUPaySDK.startPayType in fuiou. It is only assigned here, so that
     * path always uses ALIPAYJL.
     */
    private FUPayType curFuPayType = FUPayType.ALIPAYJL;


    public ActivityRecharge() {
        super(R.layout.activity_recharge_re);
    }

    @Override
    protected void initView() {
        // If the extra cannot be parsed or has no money, the screen toasts and finishes before any
        // views are wired, before EventBus registration and before the agreement dialog exists.
        info = getIntent().getStringExtra("data.id");
        rechargeItem = GsonTools.fromJson(info, RechargeItem.class);
        if (rechargeItem == null || rechargeItem.getMoney() == null) {
            Toast.makeText(ActivityRecharge.this, "请选择套餐", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        viewInit();
        // The WeChat API object is created without an app id, because the id only arrives with the
        // signed order in wxPay.
        api = WXAPIFactory.createWXAPI(ActivityRecharge.this, null);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        payType = PAY_ALIPAY;
        ivAlipay.setImageResource(R.drawable.checkbox_on);
        ivWx.setImageResource(R.drawable.checkbox_off);
        //协议部分
        verifyAgreementDialog = new VerifyAgreementDialog(this, () -> {
            binding.layoutXy.setSelected(true);
            binding.ivXy.setImageResource(R.drawable.ic_checked);
            binding.tvXy.postDelayed(() -> pay(), 200);
        });
    }

    /**
     * Assigned in initView and used only by pay() when the agreement box is not ticked.
     */
    VerifyAgreementDialog verifyAgreementDialog;

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in initView, so the bus stops delivering
        // events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Left empty; all setup for this screen happens in initView and viewInit.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        setMyTitle("话费充值");
        vAlipay = findViewById(R.id.layout_alipay);
        vWx = findViewById(R.id.layout_wx);
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);

        vAlipay.setOnClickListener(this);
        vWx.setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        // Builds the agreement line, whose bracketed part is a clickable span that opens the
        // agreement page in WebActivity. updateDrawState gives the span the theme colour and
        // removes the default underline.
        SpanUtils.with(binding.tvXy).append("已阅读并同意 ")
                .append("《会员协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(widget.getContext(), "https://agreement.example/webapi/getad.jsp?adid=141", "会员协议");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(ActivityRecharge.this, R.color.moreColorPrimary));
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        // The selected state of layoutXy is the only record of consent; pay() reads it, and this
        // listener keeps the icon in step with each toggle.
        binding.layoutXy.setOnClickListener(view -> {
            binding.layoutXy.setSelected(!binding.layoutXy.isSelected());
            if (binding.layoutXy.isSelected()) {
                binding.ivXy.setImageResource(R.drawable.ic_checked);
            } else {
                binding.ivXy.setImageResource(R.drawable.ic_no_check);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on the two rows only change payType and the check images; only the pay button
        // starts a payment.
        switch (v.getId()) {
            case R.id.layout_alipay:
                payType = PAY_ALIPAY;
                ivAlipay.setImageResource(R.drawable.checkbox_on);
                ivWx.setImageResource(R.drawable.checkbox_off);
                break;
            case R.id.layout_wx:
                payType = PAY_WX;
                ivAlipay.setImageResource(R.drawable.checkbox_off);
                ivWx.setImageResource(R.drawable.checkbox_on);
                break;
            case R.id.btn_pay:
                pay();

                break;
        }
    }

    /**
     * Gatekeeper for both routes: without consent it shows the dialog and stops, and with consent
     * it logs the order attempt and dispatches on payType.
     */
    private void pay() {
        if (!binding.layoutXy.isSelected()) {
            verifyAgreementDialog.show();
            return;
        }
        // The package fields and the chosen route are sent as an "order" analytics event before
        // any request, so the event is recorded even if order creation later fails.
        Map<String, Object> param = new HashMap();
        param.put("svprpagentid", rechargeItem.getAgentId());
        param.put("svprpname", rechargeItem.getName());
        param.put("svprpmoney", rechargeItem.getMoney());
        param.put("svprprealmoney", rechargeItem.getRealMoney());
        param.put("payType", payType);
        MobclickAgent.onEventObject(ActivityRecharge.this, "order", param);
        // Only the WeChat route sends an amount, in cents. For a real money of 19.9, 19.9 * 100 =
        // 1990.0, which rounds to 1990L and is cast to int; aliPayV2 sends null instead.
        if (payType.equals(PAY_ALIPAY)) {
            //支付宝支付
            aliPayV2();
        } else if (payType.equals(PAY_WX)) {
            //微信支付
            wxPay((int) Math.round(rechargeItem.getRealMoney() * 100));
        }
    }


    /**
     * 微信支付
     *
     * @param feeTotal 要充值的金额，单位分
     */
    public void wxPay(int feeTotal) {

        // Requests an order for the stored phone number and the package id as a string; the reply
        // decides which WeChat gateway is used.
        mCallApiService.genOrder(CallBackPreferencesWrapper.getInstance().getPhoneNumber(), "6", feeTotal, rechargeItem.getId() + "",
                new HttpThirdApiResponseCallback() {
                    @Override
                    public void apiResponse(String requestName, String result) {
                        ActivityRecharge.this.runOnUiThread(() -> {
                            // A non-null reply with status 1 counts as success. pay_type_wx equal
                            // to "weixin" selects the direct WeChat SDK, and any other value sends
                            // the order number to fuiouWx.
                            BaseOrderDto baseDto = GsonTools.fromJson(result, BaseOrderDto.class);
                            if (baseDto != null && baseDto.getStatus() == 1) {
                                if (baseDto.getDatas().getPay_type_wx().equals("weixin")) {
                                    // A second request fetches the signed payment fields for the
                                    // order number that the first reply returned.
                                    mCallApiService.getWxOrderInfo(baseDto.getDatas().getOrder_no(), new HttpThirdApiResponseCallback() {
                                        @Override
                                        public void apiResponse(String requestName, String result) {
                                            ActivityRecharge.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.e("网络请求结果========", result);
                                                    JsonObject jsonObject = GsonTools.fromJson(result, JsonObject.class);
                                                    JsonObject data = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                                                    Integer statusCode = GsonTools.parseJsonNodeAsInt(jsonObject, "status");
                                                    String message = GsonTools.parseJsonNodeAsString(jsonObject, "msg");
                                                    // On status 1, the fields of the datas object are
                                                    // copied one-to-one into a PayReq. On any other
                                                    // status the server msg is shown and nothing is
                                                    // sent.
                                                    if (statusCode != null && statusCode.equals(1)) {
                                                        String appId = GsonTools.parseJsonNodeAsString(data, "appid");
                                                        String partnerId = GsonTools.parseJsonNodeAsString(data, "partnerid");
                                                        String prepayId = GsonTools.parseJsonNodeAsString(data, "prepayid");
                                                        String nonceStr = GsonTools.parseJsonNodeAsString(data, "noncestr");
                                                        String timeStamp = GsonTools.parseJsonNodeAsString(data, "timestamp");
                                                        String packageValue = GsonTools.parseJsonNodeAsString(data, "package");
                                                        String sign = GsonTools.parseJsonNodeAsString(data, "sign");
                                                        // An empty package field falls back to "Sign=WXPay"
                                                        // so the request always carries a package value.
                                                        if (StringTools.isNull(packageValue))
                                                            packageValue = "Sign=WXPay";
                                                        // The app id is saved under PREF_WX_APP_ID only when
                                                        // it is non-empty, so an empty reply does not
                                                        // overwrite a stored id.
                                                        if (!StringTools.isNull(appId)) {
                                                            CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("PREF_WX_APP_ID", appId);
                                                        }
                                                        // registerApp runs before sendReq on every payment.
                                                        // sendReq only hands the request to WeChat; the
                                                        // outcome comes back later as a DataChangeEvent
                                                        // handled in onEventMainThread.
                                                        api.registerApp(appId);
                                                        PayReq request = new PayReq();
                                                        request.appId = appId;
                                                        request.partnerId = partnerId;
                                                        request.prepayId = prepayId;
                                                        request.nonceStr = nonceStr;
                                                        request.timeStamp = timeStamp;
                                                        request.packageValue = packageValue;
                                                        request.sign = sign;
                                                        api.sendReq(request);
                                                    } else {
                                                        Toast.makeText(ActivityRecharge.this, "统一下单失败：" + message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }

                                        // The ReturnData overloads are left empty throughout this
                                        // class; only the String replies drive this screen.
                                        @Override
                                        public void apiResponse(String requestName, ReturnData returnData) {

                                        }
                                    });
                                } else {
                                    fuiouWx(baseDto.getDatas().getOrder_no());
                                }

                            } else {
                                // With a null reply the toast shows a fixed server-error text;
                                // otherwise it shows the server msg.
                                Toast.makeText(ActivityRecharge.this, "生成订单失败：" + (baseDto == null ? "服务器错误" : baseDto.getMsg()), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void apiResponse(String requestName, ReturnData returnData) {

                    }
                });
    }

    /**
     * 微信支付返回结果
     */

    @Subscribe
    public void onEventMainThread(DataChangeEvent event) {
        // The Thread object is passed to handle.post only as a Runnable, so it is never started.
        // Its run executes on handle's looper, the thread that built the activity, and calling
        // finish from there is allowed.
        if (event != null) {
            handle.post(new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Only the "wx_pay_success" event acts: it sets PREF_HAS_RECHARGE to true and
                    // PREF_IS_NEW to false, then closes the screen. All other event names are
                    // ignored.
                    if ("wx_pay_success".equals(event.getDataName())) {
                        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("PREF_HAS_RECHARGE", true);
                        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("PREF_IS_NEW", false);
                        finish();
                    }
                }
            });

        }
    }

    /**
     * 支付宝支付
     * 根据订单返回的支付类型选择富友支付或支付宝支付
     */

    public void aliPayV2() {
        // Sends a null amount. The reply's pay_type then picks the gateway: "fuiou" goes to fuiou,
        // and any other value goes to alipay with the same order number.
        mCallApiService.genOrder(CallBackPreferencesWrapper.getInstance().getPhoneNumber(), "6", null, rechargeItem.getId() + "",
                new HttpThirdApiResponseCallback() {
                    @Override
                    public void apiResponse(String requestName, String datas) {
                        ActivityRecharge.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("网络请求结果========", datas);
                                BaseOrderDto baseDto = GsonTools.fromJson(datas, BaseOrderDto.class);
                                if (baseDto != null && baseDto.getStatus() == 1) {
                                    if (baseDto.getDatas().getPay_type().equals("fuiou")) {
                                        //富友支付
                                        fuiou(baseDto.getDatas().getOrder_no());
                                    } else {
                                        alipay(baseDto.getDatas().getOrder_no());
                                    }

                                } else {
                                    Toast.makeText(ActivityRecharge.this, "生成订单失败：" + (baseDto == null ? "服务器错误" : baseDto.getMsg()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                    @Override
                    public void apiResponse(String requestName, ReturnData returnData) {

                    }
                });

    }

    //富友支付
    public void fuiou(String outTradeNo) {
        // Asks the server to prepare the order for the "fuiou" channel; the reply supplies the
        // merchant code, notify address, order number and order token.
        mCallApiService.genFuiouOrder(outTradeNo, "fuiou", new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String requestName, String datas) {
                ActivityRecharge.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsonObject jsonObject = GsonTools.fromJson(datas, JsonObject.class);
                        Integer statusCode = GsonTools.parseJsonNodeAsInt(jsonObject, "status");
                        String message = GsonTools.parseJsonNodeAsString(jsonObject, "msg");

                        // Only status 1 builds a payment; otherwise an empty msg is replaced by a
                        // server-error text before the toast.
                        if (statusCode != null && statusCode.equals(1)) {
                            JsonObject data = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                            String orderNo = GsonTools.parseJsonNodeAsString(data, "order_no");
                            String mchnt_cd = GsonTools.parseJsonNodeAsString(data, "mchnt_cd");
                            String notify_url = GsonTools.parseJsonNodeAsString(data, "notify_url");
                            String orderToken = GsonTools.parseJsonNodeAsString(data, "order_token");
                            FUPayParamModel payParamModel = new FUPayParamModel();
                            payParamModel.mchntCd = mchnt_cd;
                            // The order date is the first eight characters of the same TimeTools
                            // string format that is used for the start and end times.
                            payParamModel.orderDate = TimeTools.getTimeNum(System.currentTimeMillis()).substring(0, 8); //订单日期
                            // Same cent conversion as the WeChat route, kept as a long: a real
                            // money of 0.1 gives 10.0, which rounds to 10.
                            payParamModel.orderAmt = Math.round(rechargeItem.getRealMoney() * 100); //订单金额，单位分，long型
                            payParamModel.orderId = orderNo; //订单号
                            payParamModel.backNotifyUrl = notify_url;
                            payParamModel.goodsName = "隐软件Vip服务" + orderNo;
                            payParamModel.goodsDetail = payParamModel.goodsName;
                            payParamModel.orderTmStart = TimeTools.getTimeNum(System.currentTimeMillis());//订单支付开始时间
                            // The payment window ends 7,200,000 ms, that is 120 minutes, after the
                            // moment the parameters are built.
                            payParamModel.orderTmEnd = TimeTools.getTimeNum(System.currentTimeMillis() + 7200000);//订单支付截止时间
                            payParamModel.userId = CallBackPreferencesWrapper.getInstance().getPhoneNumber();
                            payParamModel.topTitleName = "订单支付";
                            payParamModel.subMchntCd = payParamModel.mchntCd;
                            payParamModel.supportBankCardType = 0; //支持付款银行卡类型
                            payParamModel.isBankH5PayEnable = true; //是否走H5支付
                            payParamModel.isHideQueryDialog = true; //是否隐藏后台查询的Dialog
                            payParamModel.miniprogramType = "2"; //小程序类型
                            // The production environment is set each time before starting,
                            // together with the result-page flag below, so both are in place when
                            // startPayType runs.
                            FUPaySDK.setPayEnvType(EnvType.PRO);
                            //支付结果回调
                            FUPayCallBack fuPayCallBack = new FUPayCallBack() {
                                @Override
                                public void payResultCallBack(boolean isSuc, @Nullable String msg, String code) {
                                    // This callback only shows a toast. Unlike the Alipay SDK
                                    // path, it neither changes preferences nor finishes the
                                    // screen.
                                    String resStr = isSuc ? "支付成功" : ("支付失败，code:" + code + ", msg:" + msg);
                                    Toast.makeText(ActivityRecharge.this, resStr, Toast.LENGTH_LONG).show();
                                }
                            };
                            //显示SDK自带的支付结果状态页
                            FUPaySDK.setShowFUResultView(true);
                            payParamModel.order_token = orderToken;
                            // The start is posted 100 ms later on the main looper, so it runs
                            // after this reply handler has returned.
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FUPaySDK.startPayType(ActivityRecharge.this, curFuPayType, payParamModel, fuPayCallBack);
                                }
                            }, 100);
                        } else {
                            message = StringTools.isNull(message) ? "服务器错误" : message;
                            Toast.makeText(ActivityRecharge.this, "生成订单失败：" + message, Toast.LENGTH_SHORT).show();
                        }


                    }
                });
            }

            @Override
            public void apiResponse(String requestName, ReturnData returnData) {

            }
        });
    }

    /**
     * Fetches the Alipay order string for the server order number and hands it to the Alipay SDK
     * on a worker thread.
     */
    public void alipay(String outTradeNo) {
        mCallApiService.getAlipayOrderInfo(outTradeNo, new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String requestName, String datas) {
                ActivityRecharge.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If parsing yields null, the raw response body is used as the order
                        // string. On a parsed body with a status other than 1, a toast is shown
                        // and no payment starts.
                        String authInfo = datas;
                        JsonObject jsonObject = GsonTools.fromJson(datas, JsonObject.class);
                        if (jsonObject != null) {
                            // On a parsed reply, the datas node replaces the raw body as the order
                            // string; the status check below can still stop the payment.
                            authInfo = GsonTools.parseJsonNodeAsString(jsonObject, "datas");
                            Integer statusCode = GsonTools.parseJsonNodeAsInt(jsonObject, "status");
                            String message = GsonTools.parseJsonNodeAsString(jsonObject, "msg");
                            if (statusCode == null || !statusCode.equals(1)) {
                                Toast.makeText(ActivityRecharge.this, "获取订单失败：" + message, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        try {
                            // A final copy is needed because the anonymous Runnable can only
                            // capture effectively final locals, and authInfo is reassigned above.
                            final String payInfo = authInfo;
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the user leaves the payment flow, which
                                    // is why it runs on payThread and not on the UI thread.
                                    PayTask alipay = new PayTask(ActivityRecharge.this);
                                    Map<String, String> result = alipay.payV2(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result map goes to handle instead of being used here, so
                                    // that toasts and finish run on handle's looper and not on the
                                    // worker thread.
                                    handle.sendMessage(msg);
                                }
                            };

                            // 在子线程中调起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (Exception e) {
                            // Only exceptions thrown while creating or starting the worker thread
                            // reach this catch; errors inside payV2 happen later on that thread.
                            Toast.makeText(ActivityRecharge.this, "您还未安装支付宝，请先安装支付宝！", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }

            @Override
            public void apiResponse(String requestName, ReturnData returnData) {

            }
        });
    }


    // 支付宝支付回调
    private Handler handle = new Handler() {
        // Only SDK_PAY_FLAG messages are handled; their obj is the result map from payV2, wrapped
        // in a PayResult to read the status and memo.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success it logs "order_success" with pay_method "alipay", sets
                        // PREF_IS_NEW to false and closes the screen; PREF_HAS_RECHARGE is not
                        // touched on this path.
                        Map<String, Object> param = new HashMap();
                        param.put("pay_method", "alipay");
                        MobclickAgent.onEventObject(ActivityRecharge.this, "order_success", param);
                        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("PREF_IS_NEW", false);
                        Toast.makeText(ActivityRecharge.this, "支付宝支付成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // For any other status the memo is shown and the screen stays open, so the
                        // user can pick a route and pay again.
                        Toast.makeText(ActivityRecharge.this, "支付宝支付失败：" + payResult.getMemo(), Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            }
        }
    };

    //富友微信小程序支付
    public void fuiouWx(String orderNo) {
        // Prepares the order for the "fuiou_weixin" channel. The parameters mirror fuiou, but the
        // order number comes from this reply and the pay type is fixed.
        mCallApiService.genFuiouOrder(orderNo, "fuiou_weixin", new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String requestName, String datas) {
                ActivityRecharge.this.runOnUiThread(() -> {
                    JsonObject jsonObject = GsonTools.fromJson(datas, JsonObject.class);
                    Integer statusCode = GsonTools.parseJsonNodeAsInt(jsonObject, "status");
                    String message = GsonTools.parseJsonNodeAsString(jsonObject, "msg");

                    // Only status 1 builds a payment; otherwise an empty msg is replaced by a
                    // server-error text before the toast.
                    if (statusCode != null && statusCode.equals(1)) {
                        JsonObject data = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                        String serverOrderNo = GsonTools.parseJsonNodeAsString(data, "order_no");
                        String mchnt_cd = GsonTools.parseJsonNodeAsString(data, "mchnt_cd");
                        String notify_url = GsonTools.parseJsonNodeAsString(data, "notify_url");
                        String orderToken = GsonTools.parseJsonNodeAsString(data, "order_token");
                        FUPayParamModel payParamModel = new FUPayParamModel();
                        payParamModel.mchntCd = mchnt_cd;
                        payParamModel.orderDate = TimeTools.getTimeNum(System.currentTimeMillis()).substring(0, 8); //订单日期
                        // Same cent conversion as fuiou: a real money of 19.9 gives 1990 cents.
                        payParamModel.orderAmt = Math.round(rechargeItem.getRealMoney() * 100); //订单金额，单位分，long型
                        payParamModel.orderId = serverOrderNo; //订单号
                        payParamModel.backNotifyUrl = notify_url;
                        payParamModel.goodsName = "隐软件Vip服务" + serverOrderNo;
                        payParamModel.goodsDetail = payParamModel.goodsName;
                        payParamModel.orderTmStart = TimeTools.getTimeNum(System.currentTimeMillis());//订单支付开始时间
                        // The deadline is again 7,200,000 ms, or two hours, after the parameters
                        // are built.
                        payParamModel.orderTmEnd = TimeTools.getTimeNum(System.currentTimeMillis() + 7200000);//订单支付截止时间
                        payParamModel.userId = CallBackPreferencesWrapper.getInstance().getPhoneNumber();
                        payParamModel.topTitleName = "订单支付";
                        payParamModel.subMchntCd = payParamModel.mchntCd;
                        payParamModel.supportBankCardType = 0; //支持付款银行卡类型
                        payParamModel.isBankH5PayEnable = true; //是否走H5支付
                        payParamModel.isHideQueryDialog = true; //是否隐藏后台查询的Dialog
                        payParamModel.miniprogramType = "2"; //小程序类型
                        FUPaySDK.setPayEnvType(EnvType.PRO);
                        // The Fuiou SDK's WeChat API is initialised before starting, a step the
                        // fuiou method does not take.
                        FUPaySDK.initWXApi("YOUR_WX_APP_ID");
                        //支付结果回调
                        FUPayCallBack fuPayCallBack = new FUPayCallBack() {
                            @Override
                            public void payResultCallBack(boolean isSuc, @Nullable String msg, String code) {
                                // As in fuiou, the result is only shown as a toast; a mini-program
                                // success does not change preferences or close the screen.
                                String resStr = isSuc ? "支付成功" : ("支付失败，code:" + code + ", msg:" + msg);
                                Toast.makeText(ActivityRecharge.this, resStr, Toast.LENGTH_LONG).show();
                            }
                        };
                        //显示SDK自带的支付结果状态页
                        FUPaySDK.setShowFUResultView(true);
                        payParamModel.order_token = orderToken;
                        //调起支付
                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Always starts as WX_MINI_PROGRAM, whatever curFuPayType holds,
                                // after the same 100 ms delay used in fuiou.
                                FUPaySDK.startPayType(ActivityRecharge.this, FUPayType.WX_MINI_PROGRAM, payParamModel, fuPayCallBack);
                            }
                        }, 100);
                    } else {
                        message = StringTools.isNull(message) ? "服务器错误" : message;
                        Toast.makeText(ActivityRecharge.this, "生成订单失败：" + message, Toast.LENGTH_SHORT).show();
                    }


                });
            }

            // Left empty like the other ReturnData overloads; this screen reacts only to the
            // String reply.
            @Override
            public void apiResponse(String requestName, ReturnData returnData) {

            }
        });
    }

}
