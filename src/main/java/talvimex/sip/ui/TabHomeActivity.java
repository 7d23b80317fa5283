/*
 * Hosts the tab bar and decides at start whether to show the dialer or ask for login. Tab screens
 * are started with REORDER_TO_FRONT, so each one comes forward when chosen. A static instance lets
 * other screens reach the home for logout, the recharge switch and exit; it is set in initView and
 * cleared in onDestroy. Login runs for a result, and onActivityResult then opens the dialer, or
 * closes the home while nobody is logged in.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityMainBinding;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.StringTools;

/**
 * The home the launcher opens: a bar of three tabs (dialer, recharge plans, more). Each tab is its
 * own screen, brought to the front over the bar; the dialer is the tab shown first. Asks for login
 * (request 101) while nobody is logged in.
 */
public class TabHomeActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    /**
     * Package-visible so ActivityUnregister's logout can start login on the home's behalf and have
     * the result come back here.
     */
    static final int REQUEST_LOGIN = 101;

    private static TabHomeActivity instance;

    public static TabHomeActivity getInstance() {
        return instance;
    }

    /**
     * Closes the home when one is open (the chooser leaves the app this way after an intercepted call).
     */
    public static void exit() {
        if (instance != null) {
            instance.finish();
        }
    }

    public TabHomeActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        // Set before anything else, so the home can be reached as soon as its view is built.
        instance = this;
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        setMyTitle(getString(R.string.app_name));
        findViewById(R.id.tab_dialer).setOnClickListener(this);
        findViewById(R.id.tab_recharges).setOnClickListener(this);
        findViewById(R.id.tab_more).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (isLoggedIn()) {
            showTab(ActivityDialer.class);
        } else {
            startActivityForResult(new Intent(this, ActivityLogin.class), REQUEST_LOGIN);
        }
    }

    // Logout clears first_launch_suceeded_once_key and pref_call_key; either one missing means logged out.
    private static boolean isLoggedIn() {
        CallBackPreferencesWrapper prefs = CallBackPreferencesWrapper.getInstance();
        // Example: after a logout, first_launch_suceeded_once_key reads false and pref_call_key
        // reads "", so this returns false and login is asked for.
        return prefs.getPreferenceBooleanValue("first_launch_suceeded_once_key")
                && !StringTools.isNull(prefs.getPreferenceStringValue("pref_call_key"));
    }

    private void showTab(Class<? extends Activity> tab) {
        // A tab screen that is already running is moved to the front instead of a second one being
        // created.
        startActivity(new Intent(this, tab).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public void selectRechargesTab() {
        showTab(ActivityRecharges.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_dialer:
                showTab(ActivityDialer.class);
                break;
            case R.id.tab_recharges:
                selectRechargesTab();
                break;
            case R.id.tab_more:
                showTab(ActivityMoreSettings.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A new login starts again on the first tab.
            showTab(ActivityDialer.class);
        } else if (!isLoggedIn()) {
            // A cancelled login while someone is still logged in keeps the home open; with nobody
            // logged in, the home closes.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears only its own reference, so a newer home that has already registered itself is
        // kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
