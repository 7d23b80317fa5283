/*
 * Lets the logged-in user delete the account in two server calls: a code request, then the
 * deletion with that code. ResultCallback answers both, reading status and msg on the main thread.
 * The phone number is read once from the stored settings when the view is built and is used for
 * both calls. After a successful deletion, logout() clears the stored login keys and the library
 * token, then opens the login screen. It goes through the home when one exists, so the home
 * receives the login result.
 */
package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityUnregisterBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;
import com.zaldalor.mylibrary.util.user.LoginUtil;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * Deletes the account: a code is sent to the number, and the account goes with the right code.
 * Afterwards the user is logged out as the settings' logout does.
 */
public class ActivityUnregister extends BaseActivity<ActivityUnregisterBinding> implements View.OnClickListener {
    /**
     * Filled in viewInit and read only when the delete button is pressed.
     */
    private EditText etCode;
    /**
     * The number stored when the view is built, or an empty string when none is stored, since
     * string settings default to "".
     */
    private String phone;

    private CallApiService mCallApiService = new CallApiService();

    public ActivityUnregister() {
        super(R.layout.activity_unregister);
    }

    @Override
    protected void initView() {
        viewInit();
    }

    @Override
    protected void viewInit() {
        // Must run first: it finds the title bar, and showBackButton and setMyTitle silently do
        // nothing until those views are found.
        super.viewInit();
        showBackButton();
        setMyTitle("注销账号");
        phone = CallBackPreferencesWrapper.getInstance().getPhoneNumber();
        ((TextView) findViewById(R.id.tv_number)).setText(phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_unregister).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                mCallApiService.getUnregisterCode(phone, new ResultCallback(false));
                break;
            case R.id.btn_unregister:
                // Trimmed, so a code of only spaces counts as empty and no request is sent.
                String code = etCode.getText().toString().trim();
                if (StringTools.isNull(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mCallApiService.unregister(phone, code, new ResultCallback(true));
                break;
        }
    }

    // status 1 is success for both calls; the server's msg is shown either way.
    private class ResultCallback implements HttpThirdApiResponseCallback {
        /**
         * true for the deletion call and false for the code request; only a successful deletion
         * logs out.
         */
        private final boolean unregister;

        ResultCallback(boolean unregister) {
            this.unregister = unregister;
        }

        @Override
        public void apiResponse(String tag, String result) {
            // Moved to the main thread because it shows toasts and dialogs, whichever thread
            // delivers the answer.
            runOnUiThread(() -> {
                JsonObject json = GsonTools.fromJson(result, JsonObject.class);
                Integer status = GsonTools.parseJsonNodeAsInt(json, "status");
                String msg = GsonTools.parseJsonNodeAsString(json, "msg");
                // A missing status (null) counts as failure, as does any value but 1.
                if (status != null && status.equals(1)) {
                    Toast.makeText(ActivityUnregister.this, msg, Toast.LENGTH_SHORT).show();
                    if (unregister) {
                        logout();
                    }
                } else {
                    // The failure dialog has OK only and is not cancelable (showOk true,
                    // showCancel false, cancelable false); an empty or missing msg is replaced by
                    // the fixed fallback text.
                    new TalvimexDialog(ActivityUnregister.this, null, "注销账号", StringTools.isNull(msg) ? "网络不通畅！" : msg,
                            true, false, false).show();
                }
            });
        }

        @Override
        public void apiResponse(String tag, ReturnData data) {

        }
    }

    private void logout() {
        MobclickAgent.onProfileSignOff();
        // Clearing this key and pref_call_key is what makes TabHomeActivity.isLoggedIn() report
        // false.
        CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_launch_suceeded_once_key", false);
        CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("pref_call_key", "");
        CallBackPreferencesWrapper.getInstance().setPassword("");
        LoginUtil.setToken("");
        // When started through the home, its onActivityResult sees REQUEST_LOGIN: a successful
        // login reopens the dialer tab, and any other result closes the home while nobody is
        // logged in.
        if (TabHomeActivity.getInstance() != null) {
            TabHomeActivity.getInstance().startActivityForResult(new Intent(TabHomeActivity.getInstance(), ActivityLogin.class), TabHomeActivity.REQUEST_LOGIN);
        } else {
            startActivity(new Intent(this, ActivityLogin.class));
        }
        // Closes this screen right after the login screen is started.
        finish();
    }

    @Override
    protected void initData() {

    }
}
