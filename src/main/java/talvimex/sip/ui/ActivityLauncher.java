/*
 * Runs the splash screen. It closes at once on a device where an su binary is found. Otherwise it
 * either shows the protocol dialog or goes straight on, starts the analytics and customer-service
 * SDKs, and one second later posts to a server for a config that picks the ad channel and whether
 * ads are hidden. The splash ad is drawn in frame_layout, and the close, error and init-failure
 * callbacks of both ad paths, as well as the hidden-ads case, call toHome. toHome, onResume and
 * onPause share canJumpImmediately, so the jump to the home screen happens only while this
 * activity is in the foreground.
 */
package talvimex.sip.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityLauncherBinding;
import cn.solreren.services.ApiConfig;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IRegisterCallback;
import com.huawei.agconnect.AGConnectInstance;
import com.qq.e.comm.util.AdError;
import com.tzh.ad.util.AdUtil;
import com.tzh.ad.util.GDTAdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.callback.V5InitCallback;
import com.zaldalor.mylibrary.dto.BaseConfigDto;
import com.zaldalor.mylibrary.dto.ConfigDto;
import com.zaldalor.mylibrary.util.AndroidUtil;
import com.zaldalor.mylibrary.util.LogUtils;
import com.zaldalor.mylibrary.util.ad.AdConfigUtil;
import com.zaldalor.mylibrary.util.user.SPUtil;

import java.io.File;
import java.util.List;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.OppoUtil;

public class ActivityLauncher extends BaseActivity<ActivityLauncherBinding> {

    /**
     * These ids are fixed here and, unlike the channel 1 ids read from AdConfigUtil, do not come
     * from the server config.
     */
    private final String GDTAdAppId = "YOUR_GDT_APP_ID";
    private final String GDTAdSpread = "YOUR_GDT_SPLASH_POS_ID";
    /**
     * Message codes for mHandler; INIT_SUCCESS moves on to loadNet once the SDKs are started.
     */
    private final int INIT_SUCCESS = 0;
    private final int INIT_ERROR = 1;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler is
     * bound to the main looper and handleMessage, and with it loadNet, runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_SUCCESS:
                    loadNet();
                    break;
                case INIT_ERROR:
                    Toast.makeText(ActivityLauncher.this, "初始化失败！", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    };

    /**
     * Shared by toHome, onResume and onPause: false while the activity is paused, true once it is
     * resumed or once a jump is pending.
     */
    private Boolean canJumpImmediately = false;

    public ActivityLauncher() {
        super(R.layout.activity_launcher);
    }

    @Override
    protected void initView() {
        // The root check runs before any preference, SDK or network work, so a rooted device
        // starts none of it.
        if (checkRootPathSU()) {
            Toast.makeText(ActivityLauncher.this, "您的手机已经ROOT，不能运行本软件", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Preference reads and writes run off the main thread; any UI work from here is posted
        // back.
        new Thread("init") {
            @Override
            public void run() {
                super.run();
                //初始话参数
                if (!CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("PREF_INIT_DATA_KEY")) {
                    CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("PREF_INIT_DATA_KEY", true);
                }
                // When the pre_is_frist_run flag is false, the dialog below is skipped and
                // start-up goes on from this thread.
                if (!CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pre_is_frist_run")) {
                    // The Thread object is only used as a Runnable: runOnUiThread runs its run()
                    // on the main thread and no new thread is started.
                    runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            initUMeng();
                            AGConnectInstance.initialize(ActivityLauncher.this);
                        }
                    });
                    // The one-second delay is counted from this call, so loadNet starts about a
                    // second after the SDK init was posted.
                    mHandler.sendEmptyMessageDelayed(INIT_SUCCESS, 1000);
                }
            }
        }.start();
        // Read on the main thread, alongside the background thread; when the flag is true the user
        // must accept the protocol before any SDK starts.
        if (CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pre_is_frist_run")) {
            new DialogProtocol(this, new DialogProtocol.TalvimexDialogListener() {

                @Override
                public void onOkClick() {
                    // Same start-up steps as the background path, run only after the user accepts.
                    runOnUiThread(new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            initUMeng();
                            AGConnectInstance.initialize(ActivityLauncher.this);
                        }
                    });
                    mHandler.sendEmptyMessageDelayed(INIT_SUCCESS, 1000);
                }

                @Override
                public void onCancelClick() {
                    // Declining closes the launcher without starting any SDK or network request.
                    finish();
                }
            }).show();
        }
    }

    /**
     * Returns true only if the running-process list holds an entry with this process's pid whose
     * name equals the package name; a process named like "package:remote" gives false.
     */
    public boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initUMeng() {
        // 初始化U盟
        UMConfigure.init(MyApplication.getContext(), ApiConfig.YOUMENG_APP_ID, ApiConfig.YOUMENG_APP_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setProcessEvent(true);//支持多进程打点

        // Keeps the customer-service client from being started in secondary processes, which share
        // this code.
        if (isMainProcess()) {
            Logger.w("MyApplication", "onCreate isMainProcess V5ClientAgent.init");
            V5ClientConfig.FILE_PROVIDER = "cn.solreren.hidecall.fileprovider";

            V5ClientAgent.init(this, "YOUR_V5_SITE_ID", "YOUR_V5_ACCOUNT_ID", new V5InitCallback() {
                @Override
                public void onSuccess(String info) {
                    Logger.i("MyApplication", "V5ClientAgent.init(): " + info);
                }

                @Override
                public void onFailure(String error) {
                    Logger.e("MyApplication", "V5ClientAgent.init(): " + error);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks five fixed system directories for a file named su and stops at the first hit; for
     * example "/system/xbin/su" existing gives true without checking the last three paths.
     */
    public static boolean checkRootPathSU() {
        String ss[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};//添加文件地址
        boolean flag = false;
        try {
            for (int i = 0; i < ss.length; i++) {
                File file = new File(ss[i] + "su");
                if (file.exists()) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a file check throws, the exception is printed and the result found so far is
        // returned, which is false when no earlier path matched.
        return flag;
    }

    public void loadNet() {
        // The callback ignores its result, and the config request below goes ahead without waiting
        // for it.
        DeviceIdentifier.register(MyApplication.getInstance(), false, new IRegisterCallback() {
            @Override
            public void onComplete(String oaid, Exception error) {
            }
        });
        int app_channel_id = 33;
        String version = AndroidUtil.getVersionName(this);
        int version_id = AndroidUtil.getVersionCode(this);
        // With version name "1.2.0" and version code 12 the body is
        // "app_channel_id=33&version=1.2.0&app_code=12".
        String post_params = String.format("app_channel_id=%s&version=%s&app_code=%s",
                app_channel_id, version, version_id);
        CallApiService callApiService = new CallApiService();
        callApiService.post("https://api.launcher-service.example/open_app", post_params, "application/x-www-form-urlencoded", new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String url, String result) {
                LogUtils.e("url====", result);
                BaseConfigDto baseConfigDto = GsonTools.fromJson(result, BaseConfigDto.class);
                ConfigDto configDto = baseConfigDto == null ? null : baseConfigDto.getData();
                // A response that can't be read or holds no data goes on as a failed request does.
                if (configDto != null) {
                    // The config is stored in AdConfigUtil before loadAd runs, so the channel 1
                    // branch reads its app and splash ids from this response.
                    SPUtil.getInstance().putBoolean("config", configDto.isConfig());
                    AdConfigUtil.INSTANCE.setConfigDto(configDto);
                    loadAd(configDto.getAd_channel(), configDto.isHideAd());
                } else {
                    loadAd(1, false);
                }
            }

            @Override
            public void apiResponse(String url, ReturnData returnData) {
                loadAd(1, false);
            }
        });

    }

    /**
     * Every path through this method ends in toHome, either at once when hide is true or from an
     * ad listener callback.
     */
    public void loadAd(int ad_channel, boolean hide) {
        OppoUtil.upLoad(this, 1);
        if (!hide) {
            // Only 1 selects this branch; any other channel value, such as 0 or 2, goes to the
            // fixed-id branch below.
            if (ad_channel == 1) {
                AdUtil.INSTANCE.init(this, AdConfigUtil.getAdAppId(), new AdUtil.InitListener() {
                    @Override
                    public void success() {
                        // The splash ad is rendered into frame_layout; the loaded and tick
                        // callbacks do nothing, and only close or error move on.
                        AdUtil.INSTANCE.showSpreadAd(AdConfigUtil.getAdSpreadId(), AdConfigUtil.getAdAppId(), "", findViewById(R.id.frame_layout), new AdUtil.MyAdListener() {
                            @Override
                            public void loaded() {

                            }

                            @Override
                            public void close() {
                                toHome();
                            }

                            @Override
                            public void onAdTick(long l) {

                            }

                            @Override
                            public void onError(CSJAdError csjAdError) {
                                toHome();
                            }
                        }, false);

                    }

                    @Override
                    public void fail() {
                        toHome();
                    }
                }, null);


            } else {
                // Uses the fixed GDTAdAppId and GDTAdSpread instead of server-supplied ids.
                GDTAdUtil.INSTANCE.init(this, GDTAdAppId, new AdUtil.InitListener() {
                    @Override
                    public void success() {

                        GDTAdUtil.INSTANCE.showSpreadAd(GDTAdSpread, findViewById(R.id.frame_layout), new GDTAdUtil.GDTAdListener() {
                            @Override
                            public void loaded() {

                            }

                            @Override
                            public void onAdTick(long l) {

                            }

                            @Override
                            public void close() {
                                toHome();
                            }

                            @Override
                            public void onError(AdError adError) {
                                toHome();
                            }
                        }, false);
                    }

                    @Override
                    public void fail() {
                        toHome();
                    }
                });
            }
        } else {
            toHome();
        }
    }

    // 只有在页面可见时才跳转，否则标记为等待onResume再跳转
    private void toHome() {
        // Example: if the ad closes while the activity is paused, the flag is false, so it only
        // becomes true; the next onResume sees true and calls toHome again, which now starts the
        // home screen, passing on the launch intent's data.
        if (canJumpImmediately) {
            startActivity(new Intent(ActivityLauncher.this, TabHomeActivity.class).setData(getIntent().getData()));
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A jump that was deferred while paused is carried out here; the flag is then set to true
        // so later toHome calls jump at once.
        if (canJumpImmediately) {
            toHome();
        }
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any toHome call made while paused is deferred until the next onResume.
        canJumpImmediately = false;
    }
}
