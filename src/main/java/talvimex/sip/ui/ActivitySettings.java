/*
 * Settings screen with rows for password change, unregistering and logging out. The unregister row
 * treats an empty pref_call_key preference as "not logged in" and sends the user to login instead.
 * Logout clears that key, the stored password, the token and the first_launch flag, then opens
 * login. Both paths close this screen after starting the next one. When the home tab exists, login
 * is launched from it so the result reaches the home screen.
 */
package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivitySettingsBinding;

import com.umeng.analytics.MobclickAgent;
import com.zaldalor.mylibrary.util.user.LoginUtil;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * 各种设置
 */
public class ActivitySettings extends BaseActivity<ActivitySettingsBinding> implements View.OnClickListener {
	public ActivitySettings(){
		super(R.layout.activity_settings);
	}

	@Override
	protected void initView() {
		// initView only forwards to viewInit, so the base class setup in super.viewInit runs
		// before the rows get their listeners.
		viewInit();
	}

	@Override
	protected void viewInit() {
		super.viewInit();
		showBackButton();
		setMyTitle("设置");
		this.findViewById(R.id.layout_change_pwd).setOnClickListener(this);
		this.findViewById(R.id.layout_unregister).setOnClickListener(this);
		this.findViewById(R.id.layout_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_change_pwd:
			startActivity(new Intent(ActivitySettings.this,ActivityChangePwd.class));
			break;
			
		case R.id.layout_unregister:
			// pref_call_key doubles as the login marker; logout below empties it, so after logout
			// this branch always routes to login.
			if(StringTools.isNull(CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"))){
				Toast.makeText(this, "请先登录后再操作！", Toast.LENGTH_SHORT).show();
				if(TabHomeActivity.getInstance()!=null) {
					// When the home tab exists, login is started from it with REQUEST_LOGIN, so
					// the result goes there and not to this closing screen.
					TabHomeActivity.getInstance().startActivityForResult(new Intent(TabHomeActivity.getInstance(), ActivityLogin.class), TabHomeActivity.REQUEST_LOGIN);
				}else{
					startActivity(new Intent(ActivitySettings.this, ActivityLogin.class));
				}
			}else{
				startActivity(new Intent(ActivitySettings.this, ActivityUnregister.class));
			}
			// Runs on both branches, so the screen closes whether login or unregister was opened.
			finish();
			break;
			
		case R.id.layout_logout:
			try {
				MobclickAgent.onProfileSignOff();
				// Together these reset every stored credential; clearing only pref_call_key would
				// already make the unregister row treat the user as logged out.
				CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_launch_suceeded_once_key", false);
				CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("pref_call_key", "");//退出时清空
				CallBackPreferencesWrapper.getInstance().setPassword("");
				LoginUtil.setToken("");

				if(TabHomeActivity.getInstance()!=null) {
					TabHomeActivity.getInstance().startActivityForResult(new Intent(TabHomeActivity.getInstance(), ActivityLogin.class), TabHomeActivity.REQUEST_LOGIN);
				}else{
					startActivity(new Intent(ActivitySettings.this, ActivityLogin.class));
				}
			} catch (Exception e) {
			}finally{
				// finally closes the screen even when a clearing step throws, because the empty
				// catch swallows the error.
				finish();
			}
			break;
			
		}
	}

	@Override
	protected void initData() {

	}
}
