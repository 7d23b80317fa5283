/*
 * Drives the account and more-settings screen: on every resume it shows the stored username and
 * fetches the latest news item, whose id then drives a second fetch that fills the title, body and
 * time views. Taps on the setting rows all go through one click handler that opens other screens,
 * logs out, starts an update check or switches the home tab. The running instance is exposed
 * through a static field that is set in initView and cleared in onDestroy, so callers get null
 * before the screen is built and after it is destroyed.
 */
package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityMoreSettingsBinding;
import cn.solreren.hidecall.models.AdItem;
import cn.solreren.services.ApiConfig;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;
import cn.solreren.services.TimeTools;

import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;
import com.zaldalor.mylibrary.util.user.LoginUtil;

import talvimex.sip.services.UpdateService;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

public class ActivityMoreSettings extends BaseActivity<ActivityMoreSettingsBinding> implements View.OnClickListener {

    /**
     * Bound in viewInit; they are null until then, so onResume depends on initView having run
     * first.
     */
    private TextView tvUserId, tvNews, tvContent, tvTime;

    /**
     * Assigned from the news response in initData and read by query to build the content URL, so
     * query must only run after it is set.
     */
    private String adId;


    /**
     * Returns null before initView runs and after onDestroy, so every caller has to check the
     * result.
     */
    public static ActivityMoreSettings getInstance() {
        return instance;
    }

    private static ActivityMoreSettings instance;

    /**
     * One service object serves both the news fetch and the content fetch.
     */
    private CallApiService mCallApiService = new CallApiService();
    /**
     * Recreated on every update tap, so it always refers to the most recent checking dialog.
     */
    public TalvimexDialog dialog;

    public ActivityMoreSettings() {
        super(R.layout.activity_more_settings);
    }

    /**
     * Views are bound before the instance is published, so a caller reaching the activity through
     * getInstance finds its fields already set.
     */
    @Override
    protected void initView() {
        viewInit();
        instance = this;

        fullWindow(true);
    }


    /**
     * Runs after initView and again each time the screen returns, so the username and news refresh
     * after login, logout or a password change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvUserId.setText(CallBackPreferencesWrapper.getInstance().getUsername());
        initData();
    }

    /**
     * The blank title keeps the bar empty until query sets the news title.
     */
    @Override
    protected void viewInit() {
        super.viewInit();
        setMyTitle(" ");

        tvUserId = findViewById(R.id.tv_user_id);

        tvNews = findViewById(R.id.tv_news);
        tvContent = findViewById(R.id.tv_content);
        tvTime = findViewById(R.id.tv_time);

        // Every row shares this activity as its listener, and onClick tells them apart by view id.
        findViewById(R.id.layout_query_balance).setOnClickListener(this);
        findViewById(R.id.layout_change_pwd).setOnClickListener(this);
        findViewById(R.id.layout_kefu).setOnClickListener(this);
        findViewById(R.id.layout_help).setOnClickListener(this);
        findViewById(R.id.layout_recharge).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);
        findViewById(R.id.layout_provicy).setOnClickListener(this);
        findViewById(R.id.layout_unregister).setOnClickListener(this);
        findViewById(R.id.layout_update).setOnClickListener(this);
        findViewById(R.id.layout_logout).setOnClickListener(this);
        findViewById(R.id.layout_set).setOnClickListener(this);

    }

    /**
     * Fetches the news item and, on success, shows its title and chains to query for the body; for
     * example a reply with status 1 and a datas object with a title and id sets tvNews, stores
     * that id in adId and requests its content.
     */
    @Override
    protected void initData() {

        mCallApiService.get(ApiConfig.getNewsUrl(), new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String url, ReturnData data) {

            }

            // Only the raw-string callback is handled; the ReturnData variant does nothing.
            @Override
            public void apiResponse(String url, String result) {

                // The response is handled inside runOnUiThread because the text views may only be
                // changed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsonObject jsonObject = GsonTools.fromJson(result, JsonObject.class);
                        Integer status = GsonTools.parseJsonNodeAsInt(jsonObject, "status");
                        // Only status 1 counts as success; a missing or different status leaves
                        // the views as they were and shows no message.
                        if (status != null && status.equals(1)) {
                            JsonObject jsonObjectData = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                            String objData = GsonTools.toJson(jsonObjectData);
                            AdItem adItem = GsonTools.fromJson(objData, AdItem.class);

                            if (adItem != null) {
                                String content = adItem.getTitle();
                                // A null or empty title is replaced with a fixed fallback text.
                                if (StringTools.isNull(content)) {
                                    content = "暂无消息";
                                }

                                if (!StringTools.isNull(content)) {
                                    tvNews.setText(content);
                                    // adId must be stored before query is called, because query
                                    // reads it to build its URL.
                                    adId = adItem.getId();
                                    query();
                                    // The listener is set again on each successful refresh and
                                    // captures this adItem, so a tap opens ActivityNews with the
                                    // id of the latest item.
                                    tvNews.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(ActivityMoreSettings.this, ActivityNews.class);
                                            intent.putExtra("data.id", adItem.getId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads the full content for adId and shows its title, text and formatted creation time; on a
     * failed status it shows a toast with the server's msg field.
     */
    private void query() {
        mCallApiService.get(ApiConfig.getContentUrl(adId), new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String url, ReturnData data) {

            }

            @Override
            public void apiResponse(String url, String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsonObject jsonObject = GsonTools.fromJson(result, JsonObject.class);

                        Integer status = GsonTools.parseJsonNodeAsInt(jsonObject, "status");

                        if (status != null && status.equals(1)) {
                            JsonObject jsonObjectData = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                            String objData = GsonTools.toJson(jsonObjectData);
                            AdItem adItem = GsonTools.fromJson(objData, AdItem.class);

                            if (adItem != null) {
                                String title = adItem.getTitle();

                                // The screen title changes only for a non-empty title, otherwise
                                // it keeps the blank set in viewInit.
                                if (!StringTools.isNull(title)) {
                                    setMyTitle(title);
                                }
                                tvContent.setText(adItem.getText());
                                tvTime.setText(TimeTools.getDateTimeString(adItem.getCreateTime()));

                            }
                        } else {
                            String returnMessage = GsonTools.parseJsonNodeAsString(jsonObject, "msg");
                            Toast.makeText(ActivityMoreSettings.this, "获取数据失败：" + returnMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


    /**
     * Dispatches a row tap by view id; ids not listed fall through to the default branch and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_about:
                startActivity(new Intent(ActivityMoreSettings.this, ActivityAbout.class));
                break;
            case R.id.layout_change_pwd:
                startActivity(new Intent(ActivityMoreSettings.this, ActivityChangePwd.class));
                break;
            case R.id.layout_help:
                // The help screen reuses ActivityNews, passing the help item's id under the same
                // data.id key used for news.
                Intent intent = new Intent(ActivityMoreSettings.this, ActivityNews.class);
                intent.putExtra("data.id", ApiConfig.getHelpId());
                startActivity(intent);
                break;

            case R.id.layout_kefu:
                ActivityNewKeFu.start(ActivityMoreSettings.this);
                break;
            case R.id.layout_logout:
                // Any exception during logout is caught and ignored, which leaves the user on this
                // screen.
                try {
                    MobclickAgent.onProfileSignOff();
                    // The launch flag, stored call key, password and token are all cleared so that
                    // the next start requires a fresh login.
                    CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_launch_suceeded_once_key", false);
                    CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("pref_call_key", "");
                    CallBackPreferencesWrapper.getInstance().setPassword("");
                    LoginUtil.setToken("");

                    // When the home activity exists, login is started from it for REQUEST_LOGIN so
                    // that it receives the login result; otherwise this screen starts login
                    // directly.
                    if (TabHomeActivity.getInstance() != null) {
                        TabHomeActivity.getInstance().startActivityForResult(new Intent(TabHomeActivity.getInstance(), ActivityLogin.class), TabHomeActivity.REQUEST_LOGIN);
                    } else {
                        startActivity(new Intent(ActivityMoreSettings.this, ActivityLogin.class));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.layout_provicy:
                Intent protocolIntent = new Intent(ActivityMoreSettings.this, ActivityWebProtocol.class);
                protocolIntent.putExtra("data.id", ApiConfig.getProvicyId());
                startActivity(protocolIntent);
                break;
            case R.id.layout_query_balance:
                startActivity(new Intent(ActivityMoreSettings.this, ActivityQueryBalance.class));
                break;
            case R.id.layout_unregister:
                // An empty stored call key is treated as not logged in, so the user is sent to
                // login and return skips opening the unregister screen.
                if (StringTools.isNull(CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"))) {
                    Toast.makeText(this, "请先登录后再操作！", Toast.LENGTH_SHORT).show();
                    if (TabHomeActivity.getInstance() != null) {
                        TabHomeActivity.getInstance().startActivityForResult(new Intent(TabHomeActivity.getInstance(), ActivityLogin.class), TabHomeActivity.REQUEST_LOGIN);
                    } else {
                        startActivity(new Intent(ActivityMoreSettings.this, ActivityLogin.class));
                    }
                    return;
                }
                startActivity(new Intent(ActivityMoreSettings.this, ActivityUnregister.class));
                break;
            case R.id.layout_update:
                // The update service is started first, then a dialog is shown while the check
                // runs; the dialog is kept in the public field.
                startService(new Intent(ActivityMoreSettings.this, UpdateService.class));
                // Show a message asking the user to wait while we check for the new version
                dialog = new TalvimexDialog(ActivityMoreSettings.this, null, getString(R.string.title_warning),
                        getString(R.string.text_checking_update), false, true);
                dialog.show();
                break;
            case R.id.layout_recharge:
                // Without a home activity the tap has no effect.
                if (TabHomeActivity.getInstance() != null)
                    TabHomeActivity.getInstance().selectRechargesTab();
                break;
            case R.id.layout_set:
                startActivity(new Intent(ActivityMoreSettings.this, ActivitySettings.class));
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing the static instance before super.onDestroy keeps getInstance from handing out a
        // destroyed screen.
        instance = null;
        super.onDestroy();
    }
}
