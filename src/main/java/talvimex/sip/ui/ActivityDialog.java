/*
 * Shows a title and a message taken from the launching intent's extras, with OK and Cancel
 * buttons. initView fills both text views and keeps the link in url; OK opens that link in
 * WebActivity with the current title and closes the screen, while Cancel only closes it. The
 * setters and showTips can change the screen later, but the setters do nothing until initView has
 * looked the views up.
 */
package talvimex.sip.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityDialogBinding;

import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

public class ActivityDialog extends BaseActivity<ActivityDialogBinding> implements View.OnClickListener {

    private TextView tvTitle, tvMessage;
    /**
     * Starts empty, but bundle.getString returns null for a missing key, so after initView this
     * can be null when the extras lack the link.
     */
    private String url = "";

    public ActivityDialog() {
        super(R.layout.activity_dialog);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        String title = "", content = "";
        if (bundle != null) {
            title = bundle.getString(ConstValues.DATA_NEWS_TITLE);
            content = bundle.getString(ConstValues.DATA_NEWS_CONTENT);
            url = bundle.getString(ConstValues.DATA_NEWS_URL);
        }

        tvTitle = findViewById(R.id.dialog_textview_title);
        tvMessage = findViewById(R.id.dialog_textview_message);
        findViewById(R.id.dialog_btn_ok).setOnClickListener(this);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);

        // Title and message are replaced only when non-empty, so missing extras leave the layout's
        // default text in place.
        if (!StringTools.isNull(title)) {
            tvTitle.setText(title);
        }
        if (!StringTools.isNull(content)) {
            tvMessage.setText(content);
        }
    }


    public void setDialogTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setDialogTitle(int stringId) {
        if (tvTitle != null) {
            tvTitle.setText(getString(stringId));
        }
    }

    public void setDialogMessage(String message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    public void setDialogMessage(int stringId) {
        if (tvMessage != null) {
            tvMessage.setText(getString(stringId));
        }
    }

    public void showTips() {
        findViewById(R.id.dialog_textview_tips).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                finish();
                break;
            case R.id.dialog_btn_ok:
                // Passes the title shown now, which a setDialogTitle call may have replaced, not
                // the extra read at start.
                WebActivity.start(this, url, tvTitle.getText().toString());
                finish();
                break;
        }
    }
}
