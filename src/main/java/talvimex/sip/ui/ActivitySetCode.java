/*
 * Lets the user view, change or clear the stored area code. The field is filled from the
 * PREF_AREA_CODE_KEY preference when the view is built. On confirm the value is checked and
 * written back, or the key is emptied, before the screen closes. ActivityWaiting reads the same
 * key and refuses numbers shorter than 11 digits while it is empty.
 */
package talvimex.sip.ui;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivitySetAreacodeBinding;

import talvimex.sip.ui.utils.ActionModeCallbackInterceptor;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * 设置区号
 */
public class ActivitySetCode extends BaseActivity<ActivitySetAreacodeBinding> implements View.OnClickListener {
	/**
	 * Holds the only user input; onClick reads it on confirm.
	 */
	private EditText etAreaCode;
	
	public ActivitySetCode() {
		super(R.layout.activity_set_areacode);
	}

	@Override
	protected void initView() {
		this.findViewById(R.id.btn_nav_left).setVisibility(View.VISIBLE);
		TextView tvTitle = findViewById(R.id.sys_title_txt);
		tvTitle.setText(getString(R.string.fun_areacode));
		etAreaCode = findViewById(R.id.et_area_code);
		etAreaCode.setText(CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("PREF_AREA_CODE_KEY"));
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_nav_left).setOnClickListener(this);
		// Long press is blocked on every release, and from API level M the selection action mode
		// also goes through ActionModeCallbackInterceptor.
		etAreaCode.setLongClickable(false);
		if (MyApplication.isCompatible(Build.VERSION_CODES.M)){
			etAreaCode.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
		}
	}

	/*实现接口 View.OnClickListener*/
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_nav_left:
			finish();
			break;
			
		case R.id.btn_ok:
			String areaCode = etAreaCode.getText().toString();
			// Empty input is not an error: it clears the stored code instead of being validated.
			if(!StringTools.isNull(areaCode)){
				// Only length and the leading zero are checked: "0755" passes, "755" fails (no
				// leading 0) and "012345" fails (6 characters).
				if(areaCode.length()>5 || !areaCode.startsWith("0")) {
					Toast.makeText(ActivitySetCode.this,"区号输入错误，请重新输入！",Toast.LENGTH_LONG).show();
					// Returning here skips finish(), so the screen stays open for another try and
					// nothing is saved.
					return;
				}
				CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("PREF_AREA_CODE_KEY", areaCode);
				Toast.makeText(ActivitySetCode.this,"保存成功！",Toast.LENGTH_LONG).show();
			}else{
				// An empty string is stored, which ActivityWaiting treats as "no area code"
				// through its length < 1 check.
				CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("PREF_AREA_CODE_KEY", "");
				Toast.makeText(ActivitySetCode.this,"区号设置已取消！",Toast.LENGTH_LONG).show();
			}
			finish();//返回
			break;
		}
	}

	@Override
	protected void initData() {

	}
}
