/*
 * Offers a choice of how to dial a number passed in the launching intent: a callback call, which
 * hands the number to ActivityWaiting, or an ordinary system call through DialogCallChooser. Two
 * checkboxes mirror preferences: "pre_is_enable" as a boolean, and "pref_choose_tc_key" as "0" for
 * checked and "1" otherwise. Tapping a checkbox row toggles its box, and onCheckedChanged writes
 * the preference and swaps the drawable. Picking either call option, pressing back, or a missing
 * number each sets "first_intercept_key" before calling exit, which closes TabHomeActivity as well
 * as this screen.
 */
package talvimex.sip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.DialogCallChooserListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import talvimex.sip.utils.CallBackPreferencesWrapper;
import talvimex.sip.utils.ConstValues;
import talvimex.sip.utils.StringTools;

public class ActivityChooser extends BaseActivity<DialogCallChooserListBinding> implements AdapterView.OnItemClickListener,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private ListView itemList;
	/**
	 * These keys are shared by the row maps and the SimpleAdapter mapping in initList, and are
	 * read back in onItemClick.
	 */
	private final String LIST_ITEM_IMAGE = "item_image";
	private final String LIST_ITEM_NAME = "item_name";
	private CheckBox cbIntercept;
	private CheckBox cbTc;
	private String number;

	public ActivityChooser() {
		super(R.layout.dialog_call_chooser_list);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.dialog_call_chooser_list);
		itemList = findViewById(R.id.customItemList);
		initList();
		itemList.setOnItemClickListener(this);
		findViewById(R.id.layout_settings_intercept).setOnClickListener(this);
		findViewById(R.id.layout_settings_tc).setOnClickListener(this);

		cbIntercept = findViewById(R.id.checkbox_settings_intercept);
		
		boolean isChecked = CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("pre_is_enable");

		if (!isChecked) {
			cbIntercept.setButtonDrawable(R.drawable.checkbox_off);
		} else {
			cbIntercept.setButtonDrawable(R.drawable.checkbox_on);
		}
		// setChecked runs before the listener is attached, so loading the saved state does not
		// write it back to preferences.
		cbIntercept.setChecked(isChecked);
		cbIntercept.setOnCheckedChangeListener(this);

		cbTc = findViewById(R.id.checkbox_settings_tc);

		String chooseTc = CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_choose_tc_key");
		// Any value other than "0", including "1", shows the box unchecked.
		if (chooseTc.equals("0"))
			cbTc.setButtonDrawable(R.drawable.checkbox_on);
		else if (chooseTc.equals("1"))
			cbTc.setButtonDrawable(R.drawable.checkbox_off);
		else {
			cbTc.setButtonDrawable(R.drawable.checkbox_off);
		}

		cbTc.setChecked(chooseTc.equals("0"));
		cbTc.setOnCheckedChangeListener(this);

		// The number is read only after the views and listeners are set up; with no number the
		// screen closes at once.
		number = getIntent().getStringExtra(ConstValues.ACTION_JCSIP_CALL_DATA);

		if (StringTools.isNull(number)) {
			CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", true);
			Toast.makeText(this, "号码为空", Toast.LENGTH_LONG).show();
			exit();
			return;
		}

	}

	private void exit() {
		TabHomeActivity.exit();
		finish();
	}

	private void initList() {
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(LIST_ITEM_IMAGE, R.drawable.call_icon);
		map.put(LIST_ITEM_NAME, this.getString(R.string.text_sip_callback));
		listItem.add(map);
		map = new HashMap<String, Object>();
		map.put(LIST_ITEM_IMAGE, R.drawable.call_icon);
		map.put(LIST_ITEM_NAME, this.getString(R.string.text_sip_system_call));
		listItem.add(map);
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem, R.layout.dialog_list_item, new String[] {
				LIST_ITEM_IMAGE, LIST_ITEM_NAME }, new int[] { R.id.custome_item_picture, R.id.custome_item_name });
		itemList.setAdapter(listItemAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Rows are identified by their displayed text compared with the string resources, so the
		// two rows need distinct labels.
		HashMap<String, Object> row = (HashMap<String, Object>) adapterView.getItemAtPosition(position);
		String text = (String) row.get(LIST_ITEM_NAME);

		if (!StringTools.isNull(text)) {
			if (text.equals(this.getString(R.string.text_sip_callback))) {
				CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", true);

				// The callback route needs a stored phone number. Without one only a toast is
				// shown, though the screen still closes below.
				if (!StringTools.isNull(CallBackPreferencesWrapper.getInstance().getPhoneNumber())) {
					Intent resultIntent = new Intent(this, ActivityWaiting.class);
					Bundle bundle = new Bundle();
					bundle.putString(ConstValues.DATA_CONTACT_NUMBER, number);
					resultIntent.putExtras(bundle);
					startActivity(resultIntent);
				} else {
					Toast.makeText(this, "账号未设置！", Toast.LENGTH_LONG).show();
				}
			} else if (text.equals(this.getString(R.string.text_sip_system_call))) {
				// 判断是否设置了拦截
				boolean isIntercept = CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("intercept_set_key");
				// first_intercept_key takes the value of intercept_set_key before the system call
				// is placed; for example, it becomes false when interception is not chosen.
				if (isIntercept) {// 选择拦截
					CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", true);
				} else {
					CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", false);
				}

				DialogCallChooser.SystemCall(this, number);
			}
		}

		// exit runs after any click, including a row whose text matches neither label.
		exit();
	}

	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the first key-down of a back press is handled here; repeats and key-ups fall
		// through to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			// 第一次按下的操作
			boolean isIntercept = CallBackPreferencesWrapper.getInstance().getPreferenceBooleanValue("intercept_set_key");
			if (isIntercept) {// 选择拦截
				CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", true);
			} else {
				CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("first_intercept_key", false);
			}

			exit();
			// Returning true consumes the event, so the default back handling does not also run
			// after exit.
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_settings_intercept:
			// Toggling through setChecked fires onCheckedChanged, which saves the preference and
			// updates the drawable.
			cbIntercept.setChecked(!cbIntercept.isChecked());
			break;
		case R.id.layout_settings_tc:
			cbTc.setChecked(!cbTc.isChecked());
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == cbIntercept) {
			CallBackPreferencesWrapper.getInstance().setPreferenceBooleanValue("pre_is_enable", isChecked);
			if (!isChecked) {
				cbIntercept.setButtonDrawable(R.drawable.checkbox_off);
			} else {
				cbIntercept.setButtonDrawable(R.drawable.checkbox_on);
			}
		} else if (buttonView == cbTc) {
			// Checked is stored as "0" and unchecked as "1", matching how initView reads the key.
			CallBackPreferencesWrapper.getInstance().setPreferenceStringValue("pref_choose_tc_key", isChecked ? "0" : "1");

			if (!isChecked) {
				cbTc.setButtonDrawable(R.drawable.checkbox_off);
			} else {
				cbTc.setButtonDrawable(R.drawable.checkbox_on);
			}
		}
	}

	@Override
	protected void initData() {
	}
}
