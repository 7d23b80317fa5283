/*
 * Starts a new stub server before each test and points the app at it through the api.server.url
 * system property, then stops it after the test. Helpers drive screens the way a user does and
 * poll the main looper until answers made on other threads have reached the UI. waitUntil
 * underlies logIn and dialogMessage. nextStarted takes started screens off a queue, and subclasses
 * read that queue screen by screen.
 */
package cn.solreren.hidecall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import talvimex.sip.ui.ActivityLogin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server on a free port with the app pointed at it, and waiting for the
 * answers that arrive on OkHttp's threads and reach the screens through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        // A new server for each test, so recorded requests and server state never carry over
        // between tests.
        server = StubServer.start();
        // Set after start because url() includes the port the server picked. A test may overwrite
        // it, as the refused-connection test does.
        System.setProperty("api.server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is 5000 ms from now. Each pass advances Robolectric's main clock by 10 ms
        // and also really sleeps 10 ms, so network threads can finish and post their results.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // Checked before idling, so a condition that never comes true fails with "timed out"
            // after about 5 s instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last callback posted, so assertions made after waiting
        // see the settled UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the stand-in's account in through the login screen, as a user does. */
    protected void logIn() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself on success. A refused login leaves it open, and the
        // wait times out.
        waitUntil(login::isFinishing);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** The message of the latest alert dialog once one with an OK button is showing (not a waiting note). */
    protected static String dialogMessage() {
        // A waiting dialog can also be the latest alert dialog, but it has no visible positive
        // button. The wait goes on until a dialog with a visible OK button has replaced it.
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null
                    && dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so two calls give two different screens, or
        // null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next screen the app started. */
    protected static String nextName() {
        // Throws a NullPointerException when nothing was started, which fails the test.
        return nextStarted().getComponent().getClassName();
    }
}
