/*
 * Runs the waiting screen of a callback call. initView reads the number, fills the name and number
 * views and may start the looping waiting tone on a worker thread. It then registers a phone-state
 * receiver and posts MSG_CALL, while a second thread looks up the number's location and posts
 * MSG_GET_LOCAL. The handler validates the number and calls makeCall, which writes an outgoing log
 * entry, asks CallApiService to place the call and shows the server's answer in a dialog. When the
 * incoming call arrives, the receiver may start an auto-answer service, deletes the private call
 * log once off-hook, and closes the screen.
 */
package talvimex.sip.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityCallBinding;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;

import talvimex.sip.contacts.ContactsWrapper;
import talvimex.sip.models.MyCallLogInfo;
import talvimex.sip.services.AutoAnswerIntentService;
import talvimex.sip.services.AutoAnswerIntentService2;
import talvimex.sip.services.CallStatusReceiver;
import talvimex.sip.utils.AbstractCallBack;
import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.CallLogManager;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

/**
 * Waiting screen for a callback call; plays the waiting tone while the call is requested.
 */
public class ActivityWaiting extends BaseActivity<ActivityCallBinding> implements View.OnClickListener {
	public static final String THIS_FILE = "ActivityWaiting";

	/**
	 * Created in initView and set to null by stopPlay. play and stopPlay are both synchronized on
	 * the activity, so release never runs in the middle of a prepare.
	 */
	private MediaPlayer mediaPlayer;
	private static final int MSG_CALL = 301;
	private static final int MSG_GET_LOCAL = 302;
	
	/**
	 * Filled from intent extras or the dialer, then replaced by its converted form once it passes
	 * the MSG_CALL checks.
	 */
	private String dial_number;
	private CallApiService mCallApiService = new CallApiService();

	public TextView tvContactName;
	public TextView tvContactNumber;
	public TextView tvLocal;
	public TextView tvStatus;

	/**
	 * Set in initView and cleared in onDestroy, so getInstance returns null when no waiting screen
	 * is alive.
	 */
	private static ActivityWaiting instance;

	public static final ActivityWaiting getInstance() {
		return instance;
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// finish() below runs for every state that gets past the branches, including idle. A
			// missing state throws, and the catch then skips finish.
			String phone_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			try {
				if (phone_state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {//来电
					// "1" starts AutoAnswerIntentService, "2" starts AutoAnswerIntentService2, and
					// any other value leaves the ringing call to the user.
					String pref = CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_choose_dialcallback_answer_key");
					if(pref.equals("1")){
						context.startService(new Intent(context, AutoAnswerIntentService.class));//调用service自动接听
						
					}else if(pref.equals("2"))
					{
						context.startService(new Intent(context, AutoAnswerIntentService2.class));//调用service自动接听
					}
					
				}else if(phone_state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)){//接听
					CallLogManager.deletePrivateCallLog(context);
				}
				finish();
			} catch (Exception e) {
			}
		}
	};
	
	public ActivityWaiting() {
		super(R.layout.activity_call);
	}

	@Override
	protected void initView() {
		instance = this;

		// Extras take priority. Without them the number is taken from the dialer, but only if a
		// dialer instance is alive.
		Bundle args = getIntent().getExtras();
		if(args!=null){
			dial_number = args.getString(ConstValues.DATA_CONTACT_NUMBER);
		}else{
			if(ActivityDialer.getInstance()!=null)
				dial_number = ActivityDialer.getInstance().getAddressNumber();
		}
		
		tvContactName = findViewById(R.id.contact_name_display_name);
		tvContactNumber = findViewById(R.id.contact_name_sip_address);
		tvLocal = findViewById(R.id.text_call_location);
		tvStatus = findViewById(R.id.call_status_text);
		// This number is labelled as customer service and skips the contact lookup; the MSG_CALL
		// handler also sends it without format checks.
		if(dial_number.equals("10086"))
		{
			tvContactName.setText("客服");
		}else{
			try {
				String contactName = ContactsWrapper.getInstance().getContactNameByNumber(this, dial_number);
				// A name is shown only when the lookup returns something other than the number
				// itself; otherwise the number fills both views.
				if(!StringTools.isNull(contactName) && !contactName.equals(dial_number)){
					tvContactName.setText(contactName);
				}else{
					tvContactName.setText(dial_number);
				}
			} catch (Exception e) {
			}
		}
		tvContactNumber.setText(dial_number);
		findViewById(R.id.endButton).setOnClickListener(this);
		
		// The player must exist before the tone thread calls play(0), which resets and loads it.
		mediaPlayer = new MediaPlayer();

		if(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pref_play_tips_key")){
			new Thread(new Runnable() { // 播放等待提示音
				@Override
				public void run() {
					play(0);
				}
			}).start();
		}

		IntentFilter intentFilter=new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// The filter is given priority 1000 before registration; onDestroy unregisters the
		// receiver.
		intentFilter.setPriority(1000);
		registerReceiver(receiver, intentFilter);// 注册广播接收器
		
		// The call request goes through the handler, so makeCall starts only after initView has
		// bound every view it touches.
		handler.sendEmptyMessage(MSG_CALL);

		// The location lookup runs off the main thread and returns its result through the handler,
		// which updates tvLocal.
		new Thread("getlocal"){
			@Override
			public void run() {
				super.run();
				//查询号码归属地
				String local = AbstractCallBack.getInstance().getLocal(StringTools.convertToCallPhoneNumber(dial_number));
				Message msg = Message.obtain();
				msg.what = MSG_GET_LOCAL;
				msg.obj = local;
				handler.sendMessage(msg);
			}

		}.start();
	}

	/**
	 * The null check makes repeated calls harmless: onPause, onStop and onDestroy all call it, and
	 * only the first releases the player.
	 */
	private synchronized void stopPlay() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onStop() {
		stopPlay();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		stopPlay();
		unregisterReceiver(receiver);
		instance = null;
		super.onDestroy();
	}

	/**
	 * An outgoing log entry is written before the request, whatever the server later
	 * answers.
	 */
	private void makeCall(String phoneNumber) {
		MyCallLogInfo callLogInfo = new MyCallLogInfo(MyApplication.getContext());
		callLogInfo.setNumber(phoneNumber);
		callLogInfo.setType(CallLog.Calls.OUTGOING_TYPE);
		// The integrate_with_native_calllogs flag is passed through to decide how the entry is
		// stored.
		callLogInfo.insertCallLog(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("integrate_with_native_calllogs"));

		// The stored own phone number and the target number are both sent, and the answer arrives
		// in the String overload below.
		mCallApiService.webCall2020(CallBackPreferencesWrapper.getInstance().getPhoneNumber(), phoneNumber, new HttpThirdApiResponseCallback() {
			@Override
			public void apiResponse(String tag, final String result) {
				// The result is handled through runOnUiThread, since it updates tvStatus and shows
				// a dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// This text stays only when the result is empty; otherwise the server's
						// msg replaces it.
						String showText = "网络不通畅！";
						boolean isRecharge = false;//是否提示去充值
						if(!StringTools.isNull(result)) {
							JsonObject json = GsonTools.fromJson(result, JsonObject.class);
							Integer status = GsonTools.parseJsonNodeAsInt(json, "status");
							showText = GsonTools.parseJsonNodeAsString(json, "msg");
							// Status 0 shows call_success and sets CallStatusReceiver.bListen.
							// Status -4 sets bListen but keeps the server text. Status -1 asks for
							// a recharge only when PREF_IS_NEW is true: for example {"status":-1}
							// with PREF_IS_NEW true shows the dialog with a recharge button.
							if(status!=null){
								if(status.equals(0))
								{
									showText = getString(R.string.call_success);
									CallStatusReceiver.bListen = true;
								}else if(status.equals(-4)){
									CallStatusReceiver.bListen = true;
								}else if(status.equals(-1)){
									if(CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("PREF_IS_NEW"))
										isRecharge = true;
								}
							}
						}
						tvStatus.setText(showText);
						// A screen already closed (ended, or closed by the phone state) shows no dialog.
						if (isFinishing()) {
							return;
						}

						// A final copy is needed because the anonymous listener cannot capture the
						// reassigned isRecharge.
						final boolean needRecharge = isRecharge;
						TalvimexDialog2 dialog = new TalvimexDialog2(ActivityWaiting.this, new TalvimexDialog2.TalvimexDialogListener() {

							@Override
							public void onOkClick() {
								// OK switches the home screen to the recharge tab and closes this
								// screen only when a recharge was flagged and the home screen
								// exists; in every other case OK does nothing here.
								if(needRecharge && TabHomeActivity.getInstance()!=null){
									TabHomeActivity.getInstance().selectRechargesTab();
									finish();
								}
							}

							@Override
							public void onCancelClick() {
							}
						}, "提示", showText, true, false, false);
						dialog.show();
						if(isRecharge){
							dialog.setOKString("去充值");
						}
					}
				});
			}

			@Override
			public void apiResponse(String tag, ReturnData data) {

			}
		});
	}
	
	@Override
	protected void onPause() {
		stopPlay();
		super.onPause();
	}

	/**
	 * Each call reloads R.raw.waiting from its offset and length, closes the descriptor once the
	 * data source is set, and turns on looping. Any failure is printed and swallowed, so the
	 * screen goes on without a tone.
	 */
	private synchronized void play(int seek) {	
		AssetFileDescriptor fileDescriptor = this.getResources().openRawResourceFd(R.raw.waiting);
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();
			mediaPlayer.prepare();
			mediaPlayer.setOnPreparedListener(new PrepareListener(seek));
			mediaPlayer.setLooping(true);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the player once prepared. A position of 0, the value play(0) passes, means no seek.
	 */
	private final class PrepareListener implements MediaPlayer.OnPreparedListener {
		private int position;
		public PrepareListener(int position) {
			this.position = position;
		}
		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.start();
			if (position > 0) {
				mp.seekTo(position);
			}
		}
	}

	@Override
	//实现接口  OnClickListener
    public void onClick(View v) {
		switch (v.getId()) {
			case R.id.endButton:
				// Closing leads to onDestroy, which stops the tone and unregisters the receiver.
				finish();
				break;
		}
	}

	@Override
	protected void initData() {

	}

	private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           switch (msg.what) {
			case MSG_CALL:
				// The customer service number is sent unchanged; every other number must pass the
				// checks below.
				if(dial_number.equals("10086")) {
					makeCall(dial_number);
				}else{
					// The converted number must be 5 to 12 characters long: "1234" (4) is
					// rejected, and so is anything of 13 or more.
					if(StringTools.isNull(dial_number) || StringTools.convertToCallPhoneNumber(dial_number).length()<5 || StringTools.convertToCallPhoneNumber(dial_number).length()>12) {
						Toast.makeText(ActivityWaiting.this, "呼叫号码格式不正确！", Toast.LENGTH_LONG).show();
					}else {
						dial_number = StringTools.convertToCallPhoneNumber(dial_number);
						// Numbers shorter than 11 digits need an area code. For example, an
						// 8-digit number with an empty PREF_AREA_CODE_KEY shows a toast and
						// returns before makeCall, so no log entry is written.
						if(dial_number.length()<11 && CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("PREF_AREA_CODE_KEY").length()<1){
							Toast.makeText(ActivityWaiting.this, "请先设置区号后再拨打本地座机！", Toast.LENGTH_LONG).show();
							return;
						}
						dial_number = StringTools.convertToCallPhoneNumber(dial_number);//再处理下
						// The status text is set before the request, and makeCall later replaces
						// it with the server's answer.
						tvStatus.setText(R.string.text_prepare_calling);
						makeCall(dial_number);
					}
				}
				break;
			case MSG_GET_LOCAL:
				String local = (String)msg.obj;
				// An empty lookup result leaves the location view as it was.
				if(!StringTools.isNull(local)) {
					tvLocal.setText(local);
				}
				break;
		}
           
        }
    };
	
}
