/*
 * Hosts a web chat page in a WebView and bridges its file uploads and microphone requests to
 * Android. The page URL carries the username, app name and device brand as an encoded JSON query
 * parameter. A file pick flows from onShowFileChooser through a stored callback that
 * onActivityResult or onResume completes and clears. Microphone access flows from
 * onPermissionRequest through a stored PermissionRequest that onRequestPermissionsResult grants or
 * denies. Each pending field holds one request at a time and is set to null once it is answered.
 */
package talvimex.sip.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityNewKefuBinding;
import cn.solreren.services.GsonTools;

import com.zaldalor.mylibrary.util.PermissionDetectionUtil;

import java.util.HashMap;
import java.util.Map;

import talvimex.sip.ui.utils.WebJumpUtil;
import talvimex.sip.utils.CallBackPreferencesWrapper;

public class ActivityNewKeFu extends BaseActivity<ActivityNewKefuBinding> {
    TextView title;
    WebView webView;
    /**
     * Set on the first page start and never reset, so only that first start triggers the extra
     * loadUrl.
     */
    Boolean isLoadUrl = false;

    /**
     * The pending upload callback from the page; it must be answered exactly once, then cleared.
     */
    ValueCallback<Uri[]> filePathCallback;
    int REQUEST_SELECT_FILE = 100;
    /**
     * The pending microphone request from the page while the runtime RECORD_AUDIO permission is
     * being asked for.
     */
    PermissionRequest audioRequest;
    int REQUEST_RECORD_AUDIO = 8888;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityNewKeFu.class));
    }

    public ActivityNewKeFu() {
        super(R.layout.activity_new_kefu);
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        title = findViewById(R.id.tv_title);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        webView.setWebChromeClient(new MyWebChromeClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);

        // Pages loaded from file URLs may not read other file or cross-origin content, while file
        // and content access stay enabled for the WebView.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }

            // Cookies are flushed on every page start; on the first start only, the same URL is
            // loaded again.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                syncCookie(url);
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    view.loadUrl(url);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("market://details?id=")) {
                    WebJumpUtil.openAppMarket(ActivityNewKeFu.this, url.replace("market://details?id=", ""));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Exposes this activity to the page's JavaScript under the name app.
        webView.addJavascriptInterface(this, "app");

        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setDrawingCacheEnabled(true);
        webView.loadUrl(getUrl());

    }

    /**
     * Builds the chat page URL by serialising the three customer fields to JSON and escaping them
     * with Uri.encode for use as a query value; since a HashMap is used, the key order in the JSON
     * is not fixed.
     */
    public String getUrl() {
        Map<String, String> customer = new HashMap<>();
        customer.put("用户名", CallBackPreferencesWrapper.getInstance().getUsername());
        customer.put("APP名称", getString(R.string.app_name));
        customer.put("手机", Build.BRAND);
        return "https://chat.example/chat.html?channelId=YOUR_CHANNEL_ID&customer=" + Uri.encode(GsonTools.toJson(customer));
    }

    /**
     * Calls CookieManager.flush, which writes the current cookies to persistent storage.
     */
    private void syncCookie(String url) {
        CookieManager.getInstance().flush();
    }

    /**
     * Matches an origin against the chat page by scheme, host (ignoring case) and port;
     * Uri.getPort returns -1 when no port is given, so an origin with an explicit port 443 does
     * not match a chat URL that has no port.
     */
    private boolean isChatOrigin(Uri origin) {
        if (origin == null) {
            return false;
        }
        Uri chat = Uri.parse(getUrl());
        return chat.getScheme() != null && chat.getScheme().equalsIgnoreCase(origin.getScheme())
                && chat.getHost() != null && chat.getHost().equalsIgnoreCase(origin.getHost())
                && chat.getPort() == origin.getPort();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_SELECT_FILE results are handled here, and only while a callback is still
        // pending.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (filePathCallback == null) {
                return;
            }

            // A cancelled pick or a result with no data answers with null, which lets the page
            // open the chooser again.
            if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                filePathCallback.onReceiveValue(null);
            } else {
                Uri result = data.getData();
                Uri[] results = new Uri[]{result};

                filePathCallback.onReceiveValue(results);
            }
            filePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the outcome, audioRequest is cleared so that a later result cannot answer the
        // same request twice.
        if (requestCode == REQUEST_RECORD_AUDIO && audioRequest != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                audioRequest.grant(audioRequest.getResources());
            } else {
                audioRequest.deny();
            }
            audioRequest = null;
        }
    }

    /**
     * A file request still open here was not taken to a chooser: the permission was refused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * A linear scan with String.equals; an empty array returns false.
     */
    public boolean containsString(String[] array, String str) {
        for (String s : array) {
            if (s.equals(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initData() {

    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * The callback is stored before any branch runs, so onActivityResult or onResume can
         * complete it. Returning true tells the WebView that the callback will be called later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            ActivityNewKeFu.this.filePathCallback = filePathCallback;

            // With photo permission already granted, the chooser intent from fileChooserParams
            // opens at once; if no app can handle it, the callback is answered with null and
            // cleared.
            if (PermissionDetectionUtil.INSTANCE.checkAnyPermission(ActivityNewKeFu.this, PermissionDetectionUtil.INSTANCE.getPhotoPermissions()) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);

                    return true;
                } catch (ActivityNotFoundException e) {
                    filePathCallback.onReceiveValue(null);
                    ActivityNewKeFu.this.filePathCallback = null;

                    return true;
                }
            } else {
                // Without permission, the chooser is started inside the detection callback and
                // true is returned at once; an unanswered callback is then completed with null by
                // onResume.
                PermissionDetectionUtil.INSTANCE.detection(ActivityNewKeFu.this, () -> {
                    Intent intent = fileChooserParams.createIntent();
                    try {
                        startActivityForResult(intent, REQUEST_SELECT_FILE);

                    } catch (ActivityNotFoundException e) {
                        filePathCallback.onReceiveValue(null);
                        ActivityNewKeFu.this.filePathCallback = null;
                    }
                });

                return true;
            }
        }


        @Override
        public void onPermissionRequest(PermissionRequest request) {

            // Requests from any origin other than the chat page are denied before anything else is
            // checked.
            if (!isChatOrigin(request.getOrigin())) {
                request.deny();
                return;
            }
            if (request.getOrigin().toString().startsWith("https://")
                    || request.getOrigin().toString().startsWith("http://")) {
                if (containsString(request.getResources(),
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    // When audio capture is requested but RECORD_AUDIO is not yet granted, the
                    // request is held in audioRequest until the permission result arrives;
                    // requests without audio are granted directly.
                    if (ActivityNewKeFu.this.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = {Manifest.permission.RECORD_AUDIO, };
                        audioRequest = request;
                        ActivityNewKeFu.this.requestPermissions(permissions, REQUEST_RECORD_AUDIO);
                    } else {
                        request.grant(request.getResources());
                    }
                } else {
                    request.grant(request.getResources());
                }
            }
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The new quota is twice the estimated size, so an estimate of 5 MB yields a 10 MB
            // quota.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }


    }

}
