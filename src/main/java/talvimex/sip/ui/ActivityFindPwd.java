/*
 * Lets a user request a password reset by entering a mobile number and a picture code. viewInit
 * loads the picture code image, which is reloaded on each tap of the image; the OK button checks
 * the fields in order and then calls findPwd. The server's reply is wrapped in a Message on the UI
 * thread and sent to the handle Handler, which reads it as a number. Zero or above shows a success
 * dialog whose OK closes the screen; anything else shows a failure text.
 */
package talvimex.sip.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityFindPwdBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import java.io.IOException;

import talvimex.sip.ui.utils.ActionModeCallbackInterceptor;
import talvimex.sip.utils.StringTools;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ActivityFindPwd extends BaseActivity<ActivityFindPwdBinding> implements View.OnClickListener {
    private ImageView ivImCode;// 图形码
    private EditText etImCode;// 图形验证码
    private EditText etNumber;// 手机号码
    private CallApiService mCallApiService = new CallApiService();// api服务对象

    /**
     * handle acts only on this what value; the key below carries the raw server reply in the
     * message bundle.
     */
    private final int FIND_PWD_RESULT = 1000;// 找回密码结果消息
    private final String DATA_FIND_PWD_RESULT = "data.register.result";// 结果数据键

    public ActivityFindPwd() {
        super(R.layout.activity_find_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        viewInit();
    }

    /**
     * 页面控件初始化
     */
    protected void viewInit() {
        super.viewInit();

        showBackButton();
        setMyTitle("找回密码");

        ivImCode = findViewById(R.id.iv_im_code);
        etImCode = findViewById(R.id.et_im_code);
        etNumber = findViewById(R.id.et_number);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        // Long click is turned off on the number field, and from Android 6.0 a custom selection
        // action mode callback is installed as well.
        etNumber.setLongClickable(false);
        if (MyApplication.isCompatible(Build.VERSION_CODES.M)) {
            // android 6.0以上禁用长按功能
            etNumber.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        }
        ivImCode.setOnClickListener(this);

        // 获取图形码图片
        getImCodeImage();
    }

    /**
     * 控件事件处理
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                final String number = etNumber.getText().toString();
                String imCode = etImCode.getText().toString();
                // The checks run in this order: empty number, then mobile number format, then
                // empty picture code. The first failure shows a dialog, focuses that field and
                // returns before any request is sent.
                if (StringTools.isNull(number)) {
                    new TalvimexDialog(this, null, "找回密码结果", getString(R.string.register_number_null), true, false, false).show();
                    etNumber.requestFocus();
                    return;
                }
                if (!StringTools.isChinaMobilePhoneNumber(number)) {
                    new TalvimexDialog(this, null, "找回密码结果", "请输入11位手机号码！", true, false, false).show();
                    etNumber.requestFocus();
                    return;
                }
                if (StringTools.isNull(imCode)) {
                    new TalvimexDialog(this, null, "获取验证码结果", "请输入图形验证码！", true, false, false).show();
                    etImCode.requestFocus();
                    return;
                }

                // 提交找回密码请求
                final TalvimexDialog mFindPwdDialog = new TalvimexDialog(ActivityFindPwd.this, null, getString(R.string.title_warning), "正在处理，请稍后...", false, true);
                mFindPwdDialog.show();
                mCallApiService.findPwd(number, imCode, new HttpThirdApiResponseCallback() {
                    @Override
                    public void apiResponse(final String method, final String data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The progress dialog is dismissed before the reply is handed to
                                // the Handler, which does all the result parsing.
                                Message msg = Message.obtain();
                                msg.what = FIND_PWD_RESULT;
                                Bundle bundle = new Bundle();
                                bundle.putString(DATA_FIND_PWD_RESULT, data);
                                msg.setData(bundle);
                                // 关闭处理中
                                if (mFindPwdDialog != null) {
                                    mFindPwdDialog.dismiss();
                                }

                                handle.sendMessage(msg);
                            }
                        });
                    }// end of apiResponse方法

                    public void apiResponse(String method, ReturnData result) {
                    }

                });
                break;
            case R.id.iv_im_code:
                // 获取图形码图片
                getImCodeImage();
                break;
        }
    }

    /**
     * <p>Title: getImCodeImage</p>
     * <p>Description: 获取图形码图片</p>
     *
     */

    private void getImCodeImage() {
        // The okhttp callback runs off the UI thread; a failure is ignored, so the previous image
        // stays in place.
        mCallApiService.getSmsImCodeImage(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is decoded and the response closed on the callback thread, and only the
                // ImageView update is posted to the UI thread. If the bytes are not an image,
                // decodeStream gives null and the view is cleared.
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                ActivityFindPwd.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivImCode.setImageBitmap(bitmap);
                    }
                });
            }

        });
    }

    Handler handle = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            if (msg.what == FIND_PWD_RESULT) {
                // 找回密码处理结果
                String data = msg.getData().getString(DATA_FIND_PWD_RESULT);

                // 解析结果
                Double number = 0d;
                // Any text that is not a number becomes -1, including null, which makes
                // parseDouble throw. For example, "5" counts as success, while "-3" or "abc" go to
                // the failure branch.
                try {
                    number = Double.parseDouble(data);
                } catch (Exception e) {
                    // 异常转换为错误号
                    number = -1d;
                }
                // Below zero, a reply that StringTools.isNull accepts gets the too-many-requests
                // text, and known codes such as "-3" are replaced by their message. Other text,
                // such as "abc", is shown unchanged.
                if (number >= 0) {
                    // 成功
                    new TalvimexDialog(ActivityFindPwd.this, new TalvimexDialog.TalvimexDialogListener() {
                        @Override
                        public void onOkClick() {
                            // 关闭页面
                            ActivityFindPwd.this.finish();
                        }

                        public void onCancelClick() {

                        }
                    }, "找回密码结果", "密码已通过短信下发，请注意查收短信！", true, false, false).show();
                } else {
                    // 失败
                    if (StringTools.isNull(data)) {
                        data = "请求太频繁，请稍后再试！";
                    } else {
                        if (data.equals("0")) {
                            data = "收到请求，以短信的方式下发！";
                        } else if (data.equals("-1")) {
                            data = "用户不存在！";
                        } else if (data.equals("-3")) {
                            data = "参数不对！";
                        }
                    }
                    // 显示提示对话框
                    new TalvimexDialog(ActivityFindPwd.this, null, "找回密码结果", data, true, false, false).show();
                }
            }
        }
    };
}
