/*
 * Shows the stored phone number and fetches that number's balance and validity from a remote
 * service for display. initView binds the views in viewInit and then calls query, which sets
 * placeholder text, sends the request and writes the reply back on the UI thread. The recharge
 * button hands control to the home screen's recharge tab and closes this screen, while the
 * call-list row opens the call log.
 */
package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityAccountInfoBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.tzh.ad.util.AdUtil;
import com.zaldalor.mylibrary.util.ad.AdConfigUtil;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

public class ActivityQueryBalance extends BaseActivity<ActivityAccountInfoBinding> implements View.OnClickListener {

    /**
     * One service instance, created with the activity, sends the balance request.
     */
    private CallApiService mCallApiService = new CallApiService();
    private TextView tvNumber;
    private TextView tvBalance;
    private TextView tvValidate;

    /**
     * The layout id goes to BaseActivity, which is expected to inflate it.
     */
    public ActivityQueryBalance() {
        super(R.layout.activity_account_info);
    }

    @Override
    protected void initView() {
        // viewInit must run before query, because query writes to the text views that viewInit
        // looks up; reversed, those fields would still be null.
        viewInit();
        query();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void viewInit() {
        super.viewInit();

        showBackButton();
        setMyTitle("话费查询");

        tvNumber = findViewById(R.id.tv_number);
        // The same preference value is later sent as the number to query.
        tvNumber.setText(CallBackPreferencesWrapper.getInstance().getPhoneNumber());
        tvBalance = findViewById(R.id.tv_balance);
        tvValidate = findViewById(R.id.tv_validate);

        findViewById(R.id.btn_recharge).setOnClickListener(this);

        findViewById(R.id.layout_call_list).setOnClickListener(this);

        // The last argument passes the configured hide flag; every listener callback is empty, so
        // nothing on this screen waits on the ad's outcome.
        AdUtil.INSTANCE.showFullScreenVideoAd(this, AdConfigUtil.getInsertScreenId(), new AdUtil.MyAdListener() {
            @Override
            public void onAdTick(long millisUntilFinished) {

            }

            @Override
            public void close() {

            }

            @Override
            public void onError(CSJAdError error) {

            }

            @Override
            public void loaded() {

            }
        }, AdConfigUtil.getConfigDto().isHideAd());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_recharge) {
            // The home activity may not be alive; in that case the screen just finishes without
            // switching tabs.
            if (TabHomeActivity.getInstance() != null) {
                TabHomeActivity.getInstance().selectRechargesTab();
            }
            finish();
        } else if (id == R.id.layout_call_list) {
            startActivity(new Intent(ActivityQueryBalance.this, ActivityCallLogList.class));
        }
    }

    private void query() {
        tvBalance.setText("正在查询...");
        tvValidate.setText("正在查询...");
        // Only the String overload of the callback updates the views; the ReturnData overload does
        // nothing.
        mCallApiService.getBalance(CallBackPreferencesWrapper.getInstance().getPhoneNumber(), "y", new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String serviceName, ReturnData returnData) {}

            @Override
            public void apiResponse(String serviceName, final String returnData) {
                // View changes are posted to the UI thread because the code does not assume the
                // callback runs there.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A reply that StringTools treats as null shows the error text and clears
                        // validity.
                        if (StringTools.isNull(returnData)) {
                            tvBalance.setText("网络错误");
                            tvValidate.setText("");
                        } else {
                            // A response of the form "balance,validity" is split into both fields
                            if (returnData.indexOf(",") > 0) {
                                String balance = StringTools.getValue(returnData, "", ",");
                                String validDate = StringTools.getValue(returnData, "," , "");
                                tvBalance.setText(balance);
                                tvValidate.setText(validDate);
                            }
                            else {
                                // This also covers a reply starting with a comma, such as ",x",
                                // because indexOf then returns 0, which is not greater than 0.
                                tvBalance.setText(returnData);
                                tvValidate.setText("");
                            }
                        }
                    }
                });
            }
        });


    }
}
