package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityLoginBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;
import com.zaldalor.mylibrary.util.user.LoginUtil;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * Login with phone number and password. On success it stores what the other screens read (number,
 * password, call key, the library's token, the logged-in flag) and returns RESULT_OK.
 */
public class ActivityLogin extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    private CallApiService mCallApiService = new CallApiService();

    public ActivityLogin() {
        super(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        setMyTitle("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_find_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_find_pwd:
                startActivity(new Intent(this, ActivityFindPwd.class));
                break;
        }
    }

    private void login() {
        final String phone = etPhone.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (StringTools.isNull(phone)) {
            new TalvimexDialog(this, null, "登录", getString(R.string.register_number_null), true, false, false).show();
            return;
        }
        if (StringTools.isNull(password)) {
            new TalvimexDialog(this, null, "登录", "密码不能为空！", true, false, false).show();
            return;
        }
        final TalvimexDialog waiting = new TalvimexDialog(this, null, "登录", "正在登录...", false, true);
        waiting.show();
        mCallApiService.login2(phone, password, new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String tag, String result) {
                runOnUiThread(() -> {
                    waiting.dismiss();
                    JsonObject json = GsonTools.fromJson(result, JsonObject.class);
                    Integer status = GsonTools.parseJsonNodeAsInt(json, "status");
                    if (status != null && status.equals(0)) {
                        CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
                        prefs.setPreferenceStringValue("PREF_PHONE_NUMBER_KEY", phone);
                        prefs.setPassword(password);
                        prefs.setPreferenceStringValue("pref_call_key", GsonTools.parseJsonNodeAsString(json, "key"));
                        LoginUtil.setToken(GsonTools.parseJsonNodeAsString(json, "token"));
                        prefs.setPreferenceBooleanValue("first_launch_suceeded_once_key", true);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String msg = GsonTools.parseJsonNodeAsString(json, "msg");
                        new TalvimexDialog(ActivityLogin.this, null, "登录", StringTools.isNull(msg) ? "网络不通畅！" : msg,
                                true, false, false).show();
                    }
                });
            }

            @Override
            public void apiResponse(String tag, ReturnData data) {
                runOnUiThread(() -> {
                    waiting.dismiss();
                    new TalvimexDialog(ActivityLogin.this, null, "登录", "网络不通畅！", true, false, false).show();
                });
            }
        });
    }

    @Override
    protected void initData() {

    }
}
