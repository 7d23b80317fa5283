package talvimex.sip.ui;

import android.content.Intent;
import android.view.View;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityAboutBinding;
import cn.solreren.services.ApiConfig;

import com.zaldalor.mylibrary.util.AndroidUtil;

/**
 * About: the app's version and the protocol and privacy pages.
 */
public class ActivityAbout extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    public ActivityAbout() {
        super(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        showBackButton();
        setMyTitle("关于");
        binding.version.setText("版本：" + AndroidUtil.getVersionName(this));
        binding.layoutProtocol.setOnClickListener(this);
        binding.layoutProvicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ActivityWebProtocol.class);
        intent.putExtra("data.id", v == binding.layoutProtocol ? ApiConfig.getProtocolId() : ApiConfig.getProvicyId());
        startActivity(intent);
    }

    @Override
    protected void initData() {

    }
}
