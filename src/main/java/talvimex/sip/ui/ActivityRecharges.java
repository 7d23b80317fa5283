package talvimex.sip.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.solreren.hidecall.R;
import cn.solreren.hidecall.databinding.ActivityRechargesBinding;
import cn.solreren.hidecall.models.RechargeItem;
import cn.solreren.services.CallApiService;
import cn.solreren.services.GsonTools;
import cn.solreren.services.HttpThirdApiResponseCallback;
import cn.solreren.services.ReturnData;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge plans tab. A plan opens ActivityRecharge with the plan as JSON in "data.id".
 */
public class ActivityRecharges extends BaseActivity<ActivityRechargesBinding> implements AdapterView.OnItemClickListener {
    private final List<RechargeItem> items = new ArrayList<>();
    private RechargeListAdapter adapter;

    private CallApiService mCallApiService = new CallApiService();

    public ActivityRecharges() {
        super(R.layout.activity_recharges);
    }

    @Override
    protected void initView() {
        viewInit();
    }

    @Override
    protected void viewInit() {
        super.viewInit();
        setMyTitle("充值套餐");
        ListView listView = findViewById(R.id.lv_recharge);
        adapter = new RechargeListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mCallApiService.getRechargeList(new HttpThirdApiResponseCallback() {
            @Override
            public void apiResponse(String tag, String result) {
                runOnUiThread(() -> {
                    JsonObject json = GsonTools.fromJson(result, JsonObject.class);
                    Integer status = GsonTools.parseJsonNodeAsInt(json, "status");
                    if (status != null && status.equals(1)) {
                        List<RechargeItem> plans = (List<RechargeItem>) GsonTools.fromJson(GsonTools.toJson(json.get("datas")),
                                new TypeToken<List<RechargeItem>>() {
                                }.getType());
                        items.clear();
                        if (plans != null) {
                            items.addAll(plans);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ActivityRecharges.this, "获取套餐失败：" + GsonTools.parseJsonNodeAsString(json, "msg"),
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void apiResponse(String tag, ReturnData data) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ActivityRecharge.class);
        intent.putExtra("data.id", GsonTools.toJson(items.get(position)));
        startActivity(intent);
    }

    private class RechargeListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(ActivityRecharges.this).inflate(R.layout.adapter_recharge_list, parent, false);
            RechargeItem item = items.get(position);
            ((TextView) row.findViewById(R.id.tv_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.tv_money)).setText(item.getMoney() + " 元");
            ((TextView) row.findViewById(R.id.tv_real_money)).setText("实付 " + item.getRealMoney() + " 元");
            return row;
        }
    }
}
