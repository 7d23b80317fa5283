/*
 * Sound and vibration settings screen: each of the two rows opens its own dialog,
 * DialogSettingDialTone or DialogSettingDialVibrate, and the back button closes the screen.
 */
package talvimex.sip.ui;

import android.view.View;
import android.widget.TextView;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivitySetToneBinding;

/**
 * 设置声音和振动
 */
public class ActivitySetTone extends BaseActivity<ActivitySetToneBinding> implements View.OnClickListener {

	public ActivitySetTone() {
		super(R.layout.activity_set_tone);
	}

	@Override
	protected void initView() {
		this.findViewById(R.id.btn_nav_left).setVisibility(View.VISIBLE);
		TextView tvTitle = findViewById(R.id.sys_title_txt);
		tvTitle.setText(getString(R.string.fun_tone));
		findViewById(R.id.textView_function_dialtone).setOnClickListener(this);
		findViewById(R.id.textView_function_dialvibrate).setOnClickListener(this);

		findViewById(R.id.btn_nav_left).setOnClickListener(this);
	}

	@Override
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_nav_left:
			finish();
			break;
			
		// A new dialog is built on each tap, and this screen stores no setting itself; the dialogs
		// do any saving.
		case R.id.textView_function_dialtone:
			new DialogSettingDialTone(this).show();
			break;
			
		case R.id.textView_function_dialvibrate:
			new DialogSettingDialVibrate(this).show();
			break;
			
		}
	}

	@Override
	protected void initData() {

	}
}
