/*
 * Checks the more tab's entries and the content screens they lead to: news and help pages filled
 * from the server, web pages, the news dialog, customer-service chat and the about screen. Most
 * checks read the intent a click started, with its "data.id" extra, through the started helper.
 * Web views are inspected through their shadows, whose last loaded URL or data shows what the
 * screen asked for. Their clients are called directly to play the page's part. Logging out from
 * the more tab clears the call key and the first-launch flag kept in preferences.
 */
package talvimex.sip.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.solreren.hidecall.AppTestSupport;
import cn.solreren.hidecall.R;
import com.zaldalor.mylibrary.activity.WebLibActivity;
import com.zaldalor.mylibrary.permission.PermissionActivity;
import talvimex.sip.services.UpdateService;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 14, 15, 16, 17, 21: the more tab, its content, web and about screens. */
public class ContentScreensTest extends AppTestSupport {

    /**
     * A null intent leaves Robolectric to supply its default one.
     */
    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView web(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Checks the screen started next and its content id. */
    private static Intent started(Class<?> cls, String id) {
        // Fails if no screen or a different one was started; a null id checks that the extra is
        // absent.
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("data.id"));
        return intent;
    }

    @Test
    public void moreTabShowsTheUserAndNewsAndOpensItsEntries() {
        logIn();
        build(TabHomeActivity.class, null);
        nextStarted();
        ActivityMoreSettings more = build(ActivityMoreSettings.class, null);
        TextView news = more.findViewById(R.id.tv_news);
        // The headline gets its click listener only after the server's news has loaded, so waiting
        // on it ensures both its text and its target are set.
        waitUntil(news::hasOnClickListeners);
        assertEquals("13800138000", text(more, R.id.tv_user_id));
        assertEquals("十二月充值优惠", news.getText().toString());
        news.performClick();
        // The news item opens ActivityNews with the server's id 11; the help and privacy entries
        // open the fixed ids 2 and 3.
        started(ActivityNews.class, "11");
        click(more, R.id.layout_help);
        started(ActivityNews.class, "2");
        click(more, R.id.layout_provicy);
        started(ActivityWebProtocol.class, "3");
        click(more, R.id.layout_about);
        started(ActivityAbout.class, null);
        click(more, R.id.layout_kefu);
        started(ActivityNewKeFu.class, null);
        click(more, R.id.layout_update);
        // The update entry starts UpdateService rather than an activity, and creates the more
        // screen's dialog while it works.
        assertEquals(UpdateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(more.dialog);
        click(more, R.id.layout_recharge);
        started(ActivityRecharges.class, null);
        click(more, R.id.layout_logout);
        started(ActivityLogin.class, null);
        assertEquals("", CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"));
        assertFalse(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("first_launch_suceeded_once_key"));
    }

    @Test
    public void contentPageShowsTheServersItem() {
        ActivityNews page = build(ActivityNews.class, new Intent().putExtra("data.id", "2"));
        WebView view = web(page, R.id.web_view);
        // Once the server answers, the page is loaded as data with a base URL, and its title is
        // taken from the server's item.
        waitUntil(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertEquals("使用帮助", text(page, R.id.sys_title_txt));
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("设置区号"));
    }

    @Test
    public void contentPageRefusesMissingOrUnknownId() {
        // Without an id the screen finishes during setup; an unknown id lets it open, and the
        // failure toast later carries the server's message.
        assertTrue(build(ActivityNews.class, new Intent()).isFinishing());
        assertEquals("id不能为空", ShadowToast.getTextOfLatestToast());
        build(ActivityNews.class, new Intent().putExtra("data.id", "99"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("获取数据失败"));
        assertEquals("获取数据失败：内容不存在", ShadowToast.getTextOfLatestToast());
    }

    private String lastUrl(ActivityFind find) {
        return shadowOf(web(find, R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webPageOfAnAdIdLoadsTheServersAddress() {
        ActivityFind find = build(ActivityFind.class, new Intent().putExtra("data.id", "20"));
        // Given only an ad id, the screen looks up the address on the server and loads it.
        waitUntil(() -> (server.url() + "/user/shoporder.jsp").equals(lastUrl(find)));
        assertEquals("商城订单", text(find, R.id.sys_title_txt));
    }

    @Test
    public void webPageOpensShopLinksAndFallsBackToShopOrdersOffHttp() {
        String url = server.url() + "/page.html";
        ActivityFind find = build(ActivityFind.class, new Intent().putExtra(ConstValues.DATA_WEB_URL, url));
        assertEquals(url, lastUrl(find));
        // Calling onPageStarted directly stands for the page navigating to a shop link: the
        // segment after "shop/" (42 here) becomes the pay screen's id, and the web view then loads
        // the shop orders page.
        shadowOf(web(find, R.id.webview)).getWebViewClient().onPageStarted(web(find, R.id.webview), "shop/42/", null);
        started(ActivityPay.class, "42");
        assertEquals(server.url() + "/user/shoporder.jsp", lastUrl(find));
    }

    @Test
    public void newsDialogOpensItsPageOrCloses() {
        Intent intent = new Intent().putExtra(ConstValues.DATA_NEWS_TITLE, "新闻")
                .putExtra(ConstValues.DATA_NEWS_CONTENT, "内容").putExtra(ConstValues.DATA_NEWS_URL, server.url() + "/n");
        ActivityDialog dialog = build(ActivityDialog.class, intent);
        assertEquals("新闻", text(dialog, R.id.dialog_textview_title));
        assertEquals("内容", text(dialog, R.id.dialog_textview_message));
        // OK finishes the dialog and opens the news URL and title in WebLibActivity; cancel below
        // finishes it and starts nothing.
        click(dialog, R.id.dialog_btn_ok);
        assertTrue(dialog.isFinishing());
        WebLibActivity page = build(WebLibActivity.class, nextStarted());
        assertEquals("新闻", text(page, R.id.sys_title_txt));
        assertEquals(server.url() + "/n", shadowOf(web(page, R.id.web_view)).getLastLoadedUrl());

        dialog = build(ActivityDialog.class, intent);
        click(dialog, R.id.dialog_btn_cancel);
        assertTrue(dialog.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void customerServiceChatCarriesTheUserAndAsksForPhotoPermission() {
        logIn();
        ActivityController<ActivityNewKeFu> screen = Robolectric.buildActivity(ActivityNewKeFu.class).setup();
        ActivityNewKeFu chat = screen.get();
        WebView view = web(chat, R.id.web_view);
        Uri address = Uri.parse(shadowOf(view).getLastLoadedUrl());
        // The customer query parameter carries quoted key-value text that includes the logged-in
        // user name.
        assertTrue(address.getQueryParameter("customer").contains("\"用户名\":\"13800138000\""));
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        // createIntent returns a known intent, so the test can check that exactly this intent is
        // started once permission is held.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        WebChromeClient client = shadowOf(view).getWebChromeClient();
        // Refused: the page's request is still answered, with nothing picked.
        Object[] picked = {"unanswered"};
        // Without the camera permission the chooser starts PermissionActivity; the pause and
        // resume stand for coming back from it refused, after which the page's callback receives
        // null.
        assertTrue(client.onShowFileChooser(view, (Uri[] uris) -> picked[0] = uris, params));
        assertEquals(PermissionActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.pause().resume();
        assertNull(picked[0]);

        // Granting CAMERA on the application shadow makes the next request start the picker intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(client.onShowFileChooser(view, (Uri[] uris) -> { }, params));
        assertSame(pick, nextStarted());

        // The page's microphone request waits for the phone's answer.
        boolean[] granted = {false};
        // The page's audio request goes through the activity's runtime permission request; grant
        // is called only after onRequestPermissionsResult reports the permission granted.
        client.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://chat.example/"); }
            public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted[0] = true; }
            public void deny() { }
        });
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        // The request code must fit in 16 bits before it is handed back.
        assertTrue(asked.requestCode < 0x10000);
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted[0]);
    }

    @Test
    public void aboutShowsTheVersionAndOpensProtocolAndPrivacy() {
        ActivityAbout about = build(ActivityAbout.class, null);
        // The label shows the installed version name; the protocol entry opens id 1, whose title
        // then loads from the server.
        assertEquals("版本：5.1.1.2", text(about, R.id.version));
        click(about, R.id.layout_provicy);
        started(ActivityWebProtocol.class, "3");
        click(about, R.id.layout_protocol);
        ActivityWebProtocol protocol = build(ActivityWebProtocol.class, started(ActivityWebProtocol.class, "1"));
        waitUntil(() -> "用户协议".equals(text(protocol, R.id.sys_title_txt)));
    }
}
