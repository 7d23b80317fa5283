/*
 * Shows one content item, chosen by the data.id extra, as HTML in a WebView. initView closes the
 * screen when the id is empty; otherwise it sets up the WebView and fetches the item. The response
 * callback then sets the screen title and loads a fixed HTML head followed by the item text.
 */
package talvimex.sip.ui;

import android.webkit.WebSettings;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityNewsBinding;
import cn.solreren.hidecall.models.AdItem;
import cn.solreren.services.ApiConfig;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;

import talvimex.sip.utils.StringTools;

public class ActivityNews extends BaseActivity<ActivityNewsBinding> {
    private CallApiService mCallApiService = new CallApiService();

    private String adId;

    public ActivityNews() {
        super(R.layout.activity_news);
    }

    @Override
    protected void initView() {

        // The same data.id key is filled by the news and help entries on the settings screen.
        adId = getIntent().getStringExtra("data.id");
        // With a null or empty id a toast is shown and the activity finishes, and return skips the
        // view setup and the fetch.
        if (StringTools.isNull(adId)) {
            Toast.makeText(ActivityNews.this, "id不能为空", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        viewInit();
        query();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBlockNetworkImage(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Fetches the item for adId and renders it on the main thread; the msg field is read before
     * the status check so the failure toast can include it.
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

                        String returnMessage = GsonTools.parseJsonNodeAsString(jsonObject, "msg");
                        if (status != null && status.equals(1)) {
                            JsonObject jsonObjectData = GsonTools.parseJsonNodeAsObject(jsonObject, "datas");
                            String objData = GsonTools.toJson(jsonObjectData);
                            AdItem adItem = GsonTools.fromJson(objData, AdItem.class);

                            if (adItem != null) {
                                String title = adItem.getTitle();

                                if (!StringTools.isNull(title)) {
                                    setMyTitle(title);
                                }

                                // With a null base URL the page has no network origin. The prefix
                                // sets UTF-8, turns off phone-number detection and fixes the
                                // viewport to the device width with scaling off, and the item text
                                // is appended directly after it.
                                binding.webView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                                        "<html lang=\"en\">\n" +
                                        "<head>\n" +
                                        "    <meta charset=\"UTF-8\">\n" +
                                        "    <title>网页标题</title>\n" +
                                        "    <meta content=\"telephone=no\" name=\"format-detection\">\n" +
                                        "    <meta name=\"viewport\"\n" +
                                        "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\"/>" + adItem.getText(), "text/html", "utf-8", null);
                            }
                        } else {
                            Toast.makeText(ActivityNews.this, "获取数据失败：" +returnMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

}
