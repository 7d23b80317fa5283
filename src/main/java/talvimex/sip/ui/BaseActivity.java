/*
 * Base of the screens: subclasses pass their layout to the constructor, and onCreate sets it
 * through data binding, then calls initView and then initData, so both can already find views. The
 * title bar helpers depend on viewInit having run first. fullWindow switches the window's
 * fullscreen flag on or off.
 */
package talvimex.sip.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.R;

/**
 * Base of the app's screens: sets the layout through data binding, then runs initView() and
 * initData(). viewInit() finds the common title bar (layout_title_bar) when the layout has one.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends Activity {
    private final int layoutId;
    /**
     * Set in onCreate before initView, so subclasses can use it from initView on.
     */
    protected B binding;
    private View btnNavLeft;
    private TextView tvTitle;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Subclasses call this through super.viewInit(); a layout without these ids leaves the fields
     * null.
     */
    protected void viewInit() {
        btnNavLeft = findViewById(R.id.btn_nav_left);
        tvTitle = findViewById(R.id.sys_title_txt);
    }

    /** Shows the title bar's back button, which closes the screen. */
    protected void showBackButton() {
        if (btnNavLeft != null) {
            btnNavLeft.setVisibility(View.VISIBLE);
            btnNavLeft.setOnClickListener(v -> finish());
        }
    }

    /**
     * Does nothing until viewInit has found the title view.
     */
    protected void setMyTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void fullWindow(boolean full) {
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
