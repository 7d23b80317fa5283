/*
 * Lets the signed-in user change their password. Three text fields are checked locally, then the
 * old and new passwords are sent through CallApiService, and the server's reply code becomes a
 * message dialog. onClick handles only the OK button, and each check stops at the first failure
 * with a dialog and focus on the field at fault. A progress dialog stays up while the request runs
 * and is dismissed on the UI thread when the reply arrives. The screen closes only after the user
 * confirms a success message.
 */
package talvimex.sip.ui;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityChangePwdBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import talvimex.sip.ui.utils.ActionModeCallbackInterceptor;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

public class ActivityChangePwd extends BaseActivity<ActivityChangePwdBinding> implements View.OnClickListener {
	private EditText etOldPwd;
	private EditText etNewPwd;
	private EditText etNewPwdCfm;

	private CallApiService mCallApiService = new CallApiService();

	public ActivityChangePwd() {
		super(R.layout.activity_change_pwd);
	}

	@Override
	protected void initView() {
		viewInit();
	}

	protected void viewInit() {
		super.viewInit();
		showBackButton();
		setMyTitle("修改密码");

		etOldPwd = findViewById(R.id.et_old_pwd);
		etNewPwd = findViewById(R.id.et_new_pwd);
		etNewPwdCfm = findViewById(R.id.et_new_pwd_cfm);

		findViewById(R.id.btn_ok).setOnClickListener(this);

		// Long-press is turned off on all three password fields. On API levels from M upward, each
		// field also gets an ActionModeCallbackInterceptor as its text-selection action mode
		// callback.
		etOldPwd.setLongClickable(false);
		etNewPwd.setLongClickable(false);
		etNewPwdCfm.setLongClickable(false);

		if (MyApplication.isCompatible(Build.VERSION_CODES.M)) {
			etOldPwd.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
			etNewPwd.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
			etNewPwdCfm.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			String oldPwd = etOldPwd.getText().toString();
			String newPwd = etNewPwd.getText().toString();
			String newPwdCfm = etNewPwdCfm.getText().toString();

			// Checks run in field order (old, new, confirm) and then the match check, so only the
			// first problem is reported.
			if (StringTools.isNull(oldPwd)) {
				new TalvimexDialog(this, null, "修改密码结果", "旧密码不能为空！", true, false, false).show();
				etOldPwd.requestFocus();
				return;
			}

			if (StringTools.isNull(newPwd)) {
				new TalvimexDialog(this, null, "修改密码结果", "新密码不能为空！", true, false, false).show();
				etNewPwd.requestFocus();
				return;
			}

			if (StringTools.isNull(newPwdCfm)) {
				new TalvimexDialog(this, null, "修改密码结果", "确认新密码不能为空！", true, false, false).show();
				etNewPwdCfm.requestFocus();
				return;
			}

			// The comparison is exact and case-sensitive, and focus goes to the confirm field so
			// the user retypes that one.
			if (!newPwdCfm.equals(newPwd)) {
				new TalvimexDialog(this, null, "修改密码结果", "两次输入的新密码不一致！", true, false, false).show();
				etNewPwdCfm.requestFocus();
				return;
			}

			// 等待提示
			final TalvimexDialog mDialog = new TalvimexDialog(this, null, "修改密码", "正在提交...", false, true);
			// mDialog is final so the reply callback can close it; it stays on screen until a
			// string reply arrives.
			mDialog.show();

			mCallApiService.changePwd(
                    CallBackPreferencesWrapper.getInstance().getUsername(),
                    oldPwd,
                    newPwd,
                    new HttpThirdApiResponseCallback() {
                        @Override
                        public void apiResponse(String tag, String result) {
                            // Both dialogs are handled inside runOnUiThread, since they must be
                            // touched on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 关闭正在提交状态框
                                    if (null != mDialog) mDialog.dismiss();

                                    String resultMessage;
                                    // Reply codes map to messages: empty means no usable reply,
                                    // "0" success, "-1" wrong old password, "-2" other system
                                    // error and "-3" bad parameters. Any other text is shown
                                    // exactly as received.
                                    if (StringTools.isNull(result))
                                        resultMessage = "网络不通畅！";
                                    else if (result.equals("0"))
                                        resultMessage = "修改密码成功！";
                                    else if (result.equals("-1"))
                                        resultMessage = "旧密码错误！";
                                    else if (result.equals("-2"))
                                        resultMessage = "系统其它错误！";
                                    else if (result.equals("-3"))
                                        resultMessage = "参数不对！";
                                    else
                                        resultMessage = result;

                                    new TalvimexDialog(ActivityChangePwd.this, new TalvimexDialog.TalvimexDialogListener() {
                                        @Override
                                        public void onOkClick() { // 点击确定键的处理
                                            // Only a "0" reply closes the screen, so after a
                                            // failure the user can edit and resubmit. The check is
                                            // null-safe because the literal is the receiver.
                                            if ("0".equals(result)) {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onCancelClick() { // 点击取消键的处理
                                            // 暂时不处理
                                        }
                                    }, "修改密码结果", resultMessage, true, false, false).show();
                                }
                            });
                        }

                        // Replies in ReturnData form do nothing here, so the progress dialog is
                        // closed only by the string callback.
                        @Override
                        public void apiResponse(String tag, ReturnData result) {
                            // 获取其他数据类型
                        }
                    });
			break;
		default:
			// NoOp
		}
	}
}
