/*
 * Drives the app without a device. run splits the script into steps, dispatches each to a helper,
 * then waits 300 ms. Screens live in a stack of Robolectric controllers kept here, whose last
 * entry is the front; launch pushes onto it. pump runs on every wait: it takes up the screens and
 * services the app started, removes finished screens, hands their results to the screen that
 * asked, and brings the next screen back. Lookups by id name or text search an open dialog before
 * the front screen, so a dialog's buttons win.
 */
package cn.solreren.hidecall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: runs the app in Robolectric as a user would. It starts the stand-in server, points the
 * app's server setting at it and follows a script of steps (system property "script", steps split by ";"):
 *   open Name [key=value ...]   start a screen (simple name under talvimex.sip.ui, or a full class name)
 *   type id text                type into the view with that id name; {sms} stands for the last SMS code the
 *                               stand-in server sent, {captcha} for the captcha it drew last
 *   click idOrText              click the view with that id name, or the one showing that text
 *   back                        press back (closes an open dialog first)
 *   call number                 the phone dials a number (the outgoing-call broadcast)
 *   page url                    the front web view starts loading url
 *   file                        the front web view's page asks for an image file (its upload button)
 *   permit yes|no               the phone's permission prompt grants or refuses what the app asked for last
 *   pull id                     drag down on the view with that id name
 *   wait [ms]                   let the network and the main looper run (default 1500 ms)
 *   show                        print the screen: its texts, its web view, its open dialog, the last toast
 *   shot file.png               save a screenshot
 * Without a script it opens the launcher, agrees to the protocol, logs the stand-in's account in when the home
 * asks for it, and shows the home's first tab.
 * Run with: mvn -q test -Dtest=AppRunner -Dscript="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    /**
     * Worked default: the launcher opens and the view showing 同意 is clicked. After 3 s, the login
     * fields get 13800138000 and 123456 and btn_login is clicked.
     */
    private static final String DEFAULT_SCRIPT = "open ActivityLauncher; show; click 同意; wait 3000; show; "
            + "type et_phone 13800138000; type et_password 123456; click btn_login; wait; show";
    /**
     * Order is the back stack: index size-1 is the front screen and index 0 the first one opened.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Maps a screen started for a result to the screen that asked; filled only when pump takes up
     * a start with a request code.
     */
    private final Map<Activity, Activity> requesters = new HashMap<>();
    /**
     * The intent each such screen was started with, handed back together with its result.
     */
    private final Map<Activity, Intent> requests = new HashMap<>();
    private StubServer server;

    @Test
    public void run() throws Exception {
        server = StubServer.start();
        // Set before the first step runs, so the address is in place before any screen opens.
        System.setProperty("api.server.url", server.url());
        System.out.println("stand-in server at " + server.url());
        // the phone's media player: every sound plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String script = System.getProperty("script", DEFAULT_SCRIPT);
        // Steps cannot contain ';'. Empty pieces, such as the one after a trailing ';', are
        // skipped.
        for (String step : script.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            // At most two parts: "type et_phone 13800138000" gives the command type and the
            // argument "et_phone 13800138000".
            String[] words = step.split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "open": open(arg); break;
                case "type": type(arg); break;
                case "click": click(arg); break;
                case "back": back(); break;
                case "call": call(arg); break;
                case "page": page(arg); break;
                case "file": file(); break;
                // Any argument other than yes refuses.
                case "permit": permit(arg.equals("yes")); break;
                case "pull": pull(arg); break;
                case "wait": waitFor(arg.isEmpty() ? 1500 : Long.parseLong(arg)); break;
                case "show": show(); break;
                case "shot": shot(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            // A short pause after each step, so screens it started are taken into the stack before
            // the next step.
            waitFor(300);
        }
    }

    @After
    public void tearDown() {
        // server is null when start() failed, leaving nothing to stop.
        if (server != null) server.stop();
    }

    private void open(String arg) throws Exception {
        String[] parts = arg.split("\\s+");
        // Example: "open ActivityNews data.id=5" starts talvimex.sip.ui.ActivityNews with the
        // String extra data.id="5"; a key without '=' gets "".
        String name = parts[0].contains(".") ? parts[0] : "talvimex.sip.ui." + parts[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
        }
        // No requester, so a screen opened by the script returns no result to anyone.
        launch(intent, null);
    }

    private void type(String arg) {
        String[] parts = arg.split("\\s+", 2);
        View view = find(parts[0]);
        // The view must be an EditText. {sms} and {captcha} are replaced by the server's last
        // values in text form before typing.
        String text = parts.length > 1 ? parts[1] : "";
        ((EditText) view).setText(text.replace("{sms}", String.valueOf(server.lastSmsCode()))
                .replace("{captcha}", String.valueOf(server.lastCaptcha())));
    }

    private void click(String arg) {
        View view = find(arg);
        // Climbs from the found view to the child of the nearest AdapterView, if there is one; a
        // view outside any list climbs to the root.
        View row = view;
        // A row of a list is clicked through its list, as a finger on the row would.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            // performItemClick calls the list's item click listener with that row, its position
            // and its id.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            // The text of a button-like row is clicked through the nearest clickable view holding it.
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // If nothing up the tree is clickable, the root gets the click.
            view.performClick();
        }
    }

    private void back() {
        // An open dialog takes back first, and the screen behind it gets nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
            return;
        }
        Activity activity = front();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The key up, where the platform usually runs onBackPressed, is skipped when the key down
        // alone has already finished the screen.
        if (!activity.isFinishing()) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    private void call(String number) {
        // Limited to the app's own receivers, and ordered like the system's outgoing-call
        // broadcast, so a receiver can change or abort it.
        Intent intent = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null);
    }

    private void page(String url) {
        android.webkit.WebView webView = findWebView(front().getWindow().getDecorView());
        // Only the web client's onPageStarted is called; this step loads no page.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    /** The page's upload button: it asks its chrome client for an image file. */
    private void file() {
        android.webkit.WebView webView = findWebView(front().getWindow().getDecorView());
        // The callback plays the page and prints the files the app returns; the params ask for an
        // image without camera capture.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView,
                uris -> System.out.println("  (the page gets the files " + Arrays.toString(uris) + ")"),
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() {
                        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                    }
                });
    }

    /** The phone's permission prompt over the front screen answers its last request; the screen resumes. */
    private void permit(boolean grant) {
        // The front screen must have asked for a permission, since its last request is the one
        // answered.
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // Paused, and resumed after the answer, as a prompt covering the screen would do.
        controller.pause();
        // Zero-filled, and 0 is PERMISSION_GRANTED, so a grant leaves the array as it is. A grant
        // is also recorded in the application, so later permission checks pass.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controller.resume();
    }

    /** A finger drags down a third of the screen on the view. */
    private void pull(String id) {
        View view = find(id);
        // Example: on a window 1920 px tall, the finger moves from y 10 to y 650, at the middle of
        // the view's width.
        float x = view.getWidth() / 2f, from = 10, to = from + front().getWindow().getDecorView().getHeight() / 3f;
        long time = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 100 ms apart; the move and the up are both at the end point.
            MotionEvent event = MotionEvent.obtain(time, time + i * 100, actions[i], x, i == 0 ? from : to, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private android.webkit.WebView findWebView(View view) {
        // Only a visible web view counts, and the first one found depth-first is used.
        if (view instanceof android.webkit.WebView && view.isShown()) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper and the app's clock for ms, taking each screen the app starts. */
    private void waitFor(long ms) throws InterruptedException {
        // Each pass advances the app's clock by 100 ms but sleeps only 20 ms of real time, giving
        // network threads time to answer, so app time runs ahead of the wall clock. At least one
        // pass runs even for 0 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pump();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void pump() {
        ShadowActivity.IntentForResult next;
        // Drains every start made since the last pump, in order.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            // Intents with no component or for another package, such as a call intent, are only
            // printed.
            if (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("  (the app asks the phone to open " + intent + ")");
                continue;
            }
            // A request code below 0 is taken as a plain start; otherwise the screen now at the
            // front becomes the requester.
            launch(intent, next.requestCode >= 0 ? front() : null);
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Each service is created and given one start command, then left as it is.
            startService(service);
        }
        // Walked from the top down, so removing an entry does not shift the ones still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                // After the removal, i equals the new size only if the removed screen was the last
                // one, that is the front.
                boolean wasFront = i == stack.size();
                // A screen that finished but is not yet destroyed is taken through pause, stop and
                // destroy.
                if (!activity.isDestroyed()) controller.pause().stop().destroy();
                Activity requester = requesters.remove(activity);
                if (requester != null && !requester.isDestroyed()) {
                    ShadowActivity finished = shadowOf(activity);
                    // The result code and intent the finished screen set are delivered together
                    // with the intent that started it.
                    shadowOf(requester).receiveResult(requests.remove(activity), finished.getResultCode(),
                            finished.getResultIntent());
                }
                // Only when the front went away does the screen below come back through restart
                // and resume.
                if (wasFront && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> cls =
                    (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            // Flags 0 and start id 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity requester) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The old front is paused before the new screen is created, the order the platform
            // uses.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            // setup runs create, start and resume and makes the window visible, so views can be
            // found right after.
            controller.setup();
            if (requester != null) {
                requesters.put(controller.get(), requester);
                requests.put(controller.get(), intent);
            }
            // The screen below is then stopped, now that the new one covers it.
            if (stack.size() > 1 && stack.get(stack.size() - 1) == controller) stack.get(stack.size() - 2).stop();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    private View find(String key) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(front().getWindow().getDecorView());
        // An id name that does not exist gives 0, and the lookup falls back to the text.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        for (View root : roots) {
            View view = id != 0 ? root.findViewById(id) : null;
            if (view == null) view = findByText(root, key);
            if (view != null) return view;
        }
        // Neither the id nor a visible text matched in the dialog or in the front screen.
        throw new IllegalStateException("no view '" + key + "' on " + front().getClass().getSimpleName());
    }

    private View findByText(View view, String text) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) return null;
        // The whole text must equal the key; a part of the text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("  [no screen open]");
            return;
        }
        System.out.println("  [screen " + front().getClass().getSimpleName() + "]");
        printTexts(front().getWindow().getDecorView(), "    ");
        android.webkit.WebView webView = findWebView(front().getWindow().getDecorView());
        if (webView != null) {
            ShadowWebView web = shadowOf(webView);
            // Data passed to loadDataWithBaseURL wins over loadData; with neither, the html part
            // is empty.
            String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : "";
            String url = web.getLastLoadedUrl();
            // Line breaks and their surrounding spaces become one space, so the page prints on one
            // line.
            System.out.println("    [web] " + (url == null ? "about:blank" : url) + " | " + html.replaceAll("\\s*\n\\s*", " "));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
        // The latest toast of the whole run, which may come from an earlier step.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("  [last toast] " + toast);
    }

    private void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            if (view instanceof EditText) {
                // Edit fields print in brackets, showing their hint when they are empty.
                System.out.println(indent + "[" + (text.isEmpty() ? textView.getHint() : text) + "]");
            } else if (!text.trim().isEmpty()) {
                System.out.println(indent + text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = front().getWindow().getDecorView();
        // At least 1 by 1, since Bitmap.createBitmap rejects a zero size, for example before the
        // window has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
