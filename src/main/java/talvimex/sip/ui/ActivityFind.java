/*
 * Hosts a WebView page whose address comes either straight from the intent or, when an id extra is
 * present, from a content lookup on the server. initView stores itself in the static instance,
 * reads the extras, configures the WebView in viewInit and then loads or queries; viewInit must
 * run first because loadUrl uses mWebView. The static loadUrl lets the WebView callbacks point the
 * most recently created screen at a new address, and the page client sends any non-http page and
 * any SSL error to the shop order address. Market links are handed to the app store instead of
 * being loaded.
 */
package talvimex.sip.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityFindBinding;
import cn.solreren.hidecall.models.AdItem;
import cn.solreren.services.ApiConfig;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import talvimex.sip.ui.utils.WebJumpUtil;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

public class ActivityFind extends BaseActivity<ActivityFindBinding> implements View.OnClickListener {
    /**
     * Set in initView; the static loadUrl(String) depends on it and throws a NullPointerException
     * if called before any instance has run initView.
     */
    private static ActivityFind instance = null;
    private String title;
    private String serverUrl;
    private String adId;
    private WebView mWebView;

    private CallApiService mCallApiService = new CallApiService();

    public ActivityFind() {
        super(R.layout.activity_find);
    }

    @Override
    protected void initView() {
        instance = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(ConstValues.DATA_WEB_TITLE);
            serverUrl = bundle.getString(ConstValues.DATA_WEB_URL);
            // The id is read from the intent directly rather than from the bundle, under the same
            // key that onPageStarted uses when it starts ActivityPay.
            adId = getIntent().getStringExtra("data.id");
        }

        viewInit();

        // An empty id means the address given in the extras is loaded as is; otherwise the address
        // arrives later from query.
        if (StringTools.isNull(adId)) {
            loadUrl();
        } else {
            query();
        }
    }

    public static void loadUrl(String url) {
        instance.serverUrl = url;
        instance.loadUrl();
    }

    private void loadUrl() {
        mWebView.loadUrl(serverUrl);
    }

    /**
     * Fetches the content record for adId; the callback hops onto the UI thread because it touches
     * the title and the WebView. Only status 1 counts as success: the datas node is serialized
     * back to JSON and parsed as an AdItem, whose text becomes the page address. Any other status
     * shows the server's msg in a toast and loads nothing.
     */
    private void query() {
        mCallApiService.get(ApiConfig.getContentUrl(adId), new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String method, String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsonObject jsonObject = GsonTools.fromJson(data, JsonObject.class);

                        Integer status = GsonTools.parseJsonNodeAsInt(jsonObject, "status");

                        if (status != null && status.equals(1)) {
                            JsonElement element = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                            String objData = GsonTools.toJson(element);

                            AdItem item = GsonTools.fromJson(objData, AdItem.class);

                            if (item != null) {
                                String title = item.getTitle();
                                if (!StringTools.isNull(title)) {
                                    setMyTitle(title);
                                }

                                serverUrl = item.getText();

                                loadUrl();
                            }
                        } else {
                            String message = GsonTools.parseJsonNodeAsString(jsonObject, "msg");

                            Toast.makeText(ActivityFind.this, "获取数据失败：" + message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void apiResponse(String method, ReturnData result) {

            }
        });
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        if (!StringTools.isNull(title)) {
            setMyTitle(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        // webview初始化
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.clearCache(true);

        // Removes these named JavaScript interfaces from the WebView so pages cannot reach them,
        // while JavaScript itself stays enabled above.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.clearHistory();

        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private database directory, which getDir creates
        // if it does not exist.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setGeolocationDatabasePath(dir);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // 获取H5页面的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setMyTitle(title);
            }

            // js_confirm()处理
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                super.onJsConfirm(view, url, message, result);
                return false;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 由用户决定是否授予地理位置权限
                new AlertDialog.Builder(ActivityFind.this)
                        .setMessage(origin + " 请求获取您的地理位置，是否允许？")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The third argument false means the choice is not retained, so
                                // the same origin is asked again next time.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog with back or a tap outside counts as a
                                // refusal.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // A shop address opens ActivityPay with the id that StringTools.getValue takes
                // from after "shop/". Because such an address does not start with http, the check
                // below also redirects the WebView to the shop order page.
                if (url.startsWith("shop")) {
                    String id = StringTools.getValue(url, "shop/", "/");
                    Intent intent = new Intent(ActivityFind.this, ActivityPay.class);
                    intent.putExtra("data.id", id);
                    startActivity(intent);
                }


                // Any page that is not http or https is replaced by the shop order page;
                // onPageFinished runs the same check again.
                if (StringTools.isNull(url) || !url.startsWith("http")) {
                    ActivityFind.loadUrl(ApiConfig.getShopOrderUrl());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Hides the loading overlay each time a page finishes.
                findViewById(R.id.layout_web_waiting).setVisibility(View.GONE);

                if (StringTools.isNull(url) || !url.startsWith("http")) {
                    ActivityFind.loadUrl(ApiConfig.getShopOrderUrl());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load instead of proceeding past the certificate error, then falls
                // back to the shop order page.
                handler.cancel();

                ActivityFind.loadUrl(ApiConfig.getShopOrderUrl());
            }

            // 重写此方法，让webview 拦截 url 然后 需要自己做处理，做网页的跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("market://details?id=")) {
                    WebJumpUtil.openAppMarket(view.getContext(), url.replace("market://details?id=", ""));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back steps through the WebView's own history rather than closing the screen.
                mWebView.goBack();
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
