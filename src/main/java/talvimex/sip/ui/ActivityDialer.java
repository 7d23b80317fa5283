package talvimex.sip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityDialerBinding;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * The dialer tab: the number to call and the call button, which opens the waiting screen (it reads
 * getAddressNumber()); entries to the area code and tone settings.
 */
public class ActivityDialer extends BaseActivity<ActivityDialerBinding> implements View.OnClickListener {
    private static ActivityDialer instance;
    private EditText etNumber;

    public static ActivityDialer getInstance() {
        return instance;
    }

    public ActivityDialer() {
        super(R.layout.activity_dialer);
    }

    @Override
    protected void initView() {
        instance = this;
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        setMyTitle("拨号");
        etNumber = findViewById(R.id.et_number);
        findViewById(R.id.btn_call).setOnClickListener(this);
        findViewById(R.id.btn_area_code).setOnClickListener(this);
        findViewById(R.id.btn_tone).setOnClickListener(this);
    }

    public String getAddressNumber() {
        return etNumber.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                if (StringTools.isNull(getAddressNumber())) {
                    Toast.makeText(this, "请输入号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pref_dial_vibrate_key")) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(100);
                    }
                }
                // No extras: the waiting screen takes the number from this dialer.
                startActivity(new Intent(this, ActivityWaiting.class));
                break;
            case R.id.btn_area_code:
                startActivity(new Intent(this, ActivitySetCode.class));
                break;
            case R.id.btn_tone:
                startActivity(new Intent(this, ActivitySetTone.class));
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
