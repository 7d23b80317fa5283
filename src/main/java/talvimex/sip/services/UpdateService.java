package talvimex.sip.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;

import talvimex.sip.ui.ActivityMoreSettings;
import talvimex.sip.ui.MyApplication;
import talvimex.sip.ui.TalvimexDialog;

/**
 * Checks for a newer version: closes the more tab's waiting dialog, then offers the new version
 * there or says the app is up to date.
 */
public class UpdateService extends Service {
    private CallApiService mCallApiService = new CallApiService();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Handler main = new Handler(Looper.getMainLooper());
        mCallApiService.getUpdate(new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String tag, String result) {
                main.post(() -> showResult(result));
            }

            @Override
            public void apiResponse(String tag, ReturnData data) {
                main.post(() -> showResult(null));
            }
        });
        return START_NOT_STICKY;
    }

    private void showResult(String result) {
        ActivityMoreSettings more = ActivityMoreSettings.getInstance();
        if (more != null && more.dialog != null) {
            more.dialog.dismiss();
        }
        JsonObject json = GsonTools.fromJson(result, JsonObject.class);
        Integer versionCode = GsonTools.parseJsonNodeAsInt(json, "version_code");
        if (versionCode == null) {
            Toast.makeText(this, "检查更新失败", Toast.LENGTH_SHORT).show();
        } else if (versionCode <= MyApplication.getInstance().getVersionCode()) {
            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
        } else if (more != null) {
            String url = GsonTools.parseJsonNodeAsString(json, "url");
            new TalvimexDialog(more, new TalvimexDialog.TalvimexDialogListener() {
                @Override
                public void onOkClick() {
                    more.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

                @Override
                public void onCancelClick() {
                }
            }, "发现新版本 " + GsonTools.parseJsonNodeAsString(json, "version_name"),
                    GsonTools.parseJsonNodeAsString(json, "msg"), true, true, true).show();
        }
        stopSelf();
    }
}
