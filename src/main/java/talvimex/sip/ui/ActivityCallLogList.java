/*
 * Shows the signed-in user's call log in a pull-to-refresh list, and an empty-state view when
 * there are no entries. initView builds the views and then starts a refresh. onRefresh clears the
 * shared list and hands off to onLoadMore, which asks CallApiService for the user's calls. On the
 * UI thread it appends the parsed entries, redraws through the adapter, stops the list spinners
 * and switches between the list and the empty view.
 */
package talvimex.sip.ui;

import android.view.View;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityCallLogListBinding;
import cn.solreren.hidecall.models.CallLogItem;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.LogTools;
import cn.solreren.services.ReturnData;
import cn.solreren.services.TimeTools;

import com.external.xlistview.XListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import talvimex.sip.utils.CallBackPreferencesWrapper;

public class ActivityCallLogList extends BaseActivity<ActivityCallLogListBinding> implements XListView.IXListViewListener {
	// 条目数量
	private int mStart = 0;
	private int mSize = 10;

	private XListView mXList;
	private View mEmptyView;
	private List<CallLogItem> mCallLogItemList = new ArrayList<CallLogItem>();
	private CallApiService mCallApiService = new CallApiService();

	private CallLogListAdapter mCallLogListAdapter = null;

	/**
	 * Time of the last server response in milliseconds. It stays null until the first response, so
	 * the first refresh header reads as no update.
	 */
	private Long lastRefreshTime = null;

	public ActivityCallLogList() {
		super(R.layout.activity_call_log_list);
	}

	@Override
	protected void initView() {
		viewInit();

		onRefresh();
	}

	protected void viewInit() {
		super.viewInit();
		showBackButton();
		setMyTitle("账单详情");

		mXList = findViewById(R.id.xlist);
		mXList.setPullRefreshEnable(true);
		mXList.setXListViewListener(this);

		mEmptyView = findViewById(R.id.tv_listview_empty);
	}

	@Override
	protected void initData() {
		mCallLogListAdapter = new CallLogListAdapter(this, mCallLogItemList, new CallLogListAdapter.IOnItemClick() {
			@Override
			public void onItemClicked(CallLogItem callLogItem) {
				// 暂时空实现
			}
		});
		mXList.setAdapter(mCallLogListAdapter);
	}

	@Override
	public void onRefresh() {
		// The header shows when the previous response arrived, not when the current request
		// started.
		if (null == lastRefreshTime) {
			mXList.setRefreshTime("无更新");
		} else {
			mXList.setRefreshTime(TimeTools.generateTimeStr(lastRefreshTime));
		}
		mStart = 0; // 列表从0开始
		// The list is cleared before loading because onLoadMore only appends; without this a
		// refresh would duplicate every entry.
		synchronized (mCallLogItemList) {
			mCallLogItemList.clear();
		}
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		mCallApiService.getCallList(
                CallBackPreferencesWrapper.getInstance().getUsername(),
                new HttpThirdApiResponseCallback() {
                    @Override
                    public void apiResponse(String tag, String result) {
                        // Recorded on the callback's thread before the UI work, so it is set even
                        // when parsing yields nothing.
                        lastRefreshTime = System.currentTimeMillis();

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								List<CallLogItem> callLogItems = GsonTools.fromJson(result, new TypeToken<List<CallLogItem>>() {
								}.getType());
								// A null parse result leaves the list unchanged; the spinners
								// still stop, and the empty view shows if the list is empty.
								if (null != callLogItems) {
									for(CallLogItem callLogItem : callLogItems) {
										mCallLogItemList.add(callLogItem);
									}
								}

								mCallLogListAdapter.notifyDataSetChanged();
								mXList.stopRefresh();
								mXList.stopLoadMore();

								// Paging is turned off after any response, so the whole log comes
								// from a single request.
								mXList.setPullLoadEnable(false); // 没有更多可以加载

								// Exactly one of the two views is visible: with 3 entries the list
								// shows and the empty view hides, and with 0 entries it is the
								// reverse.
								mXList.setVisibility(null != mCallLogItemList && mCallLogItemList.size() > 0 ? View.VISIBLE : View.GONE);
								mEmptyView.setVisibility(null != mCallLogItemList && mCallLogItemList.size() != 0 ? View.GONE : View.VISIBLE);

								LogTools.info(ActivityCallLogList.class, "mCallLogItemList:" + GsonTools.toJson(mCallLogItemList));
                            }
                        });
                    }

                    @Override
                    public void apiResponse(String tag, ReturnData result) {
                        // 获取其他数据类型
                    }
                });
	}
}
