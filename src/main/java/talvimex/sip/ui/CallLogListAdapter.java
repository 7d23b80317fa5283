/*
 * Adapts a list of CallLogItem to rows, each a plain TextView built in code rather than inflated.
 * The caller's list is kept by reference, not copied, so its changes show on the next redraw.
 */
package talvimex.sip.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.solreren.hidecall.models.CallLogItem;

import java.util.List;

/**
 * Rows of the call bill list: called number, start time, duration and fee. A row click goes to
 * the IOnItemClick.
 */
public class CallLogListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CallLogItem> items;
    private final IOnItemClick onItemClick;

    public interface IOnItemClick {
        void onItemClicked(CallLogItem item);
    }

    public CallLogListAdapter(Context context, List<CallLogItem> items, IOnItemClick onItemClick) {
        this.context = context;
        this.items = items;
        this.onItemClick = onItemClick;
    }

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
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            // 12 dp in pixels, truncated: on a density of 1.5 this is 18 px, on 2.0 it is 24 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
        }
        CallLogItem item = items.get(position);
        row.setText(item.getCalled() + "\n" + item.getStarttime() + "    时长 " + item.getDuration()
                + " 秒    费用 " + item.getFee() + " 元");
        // Set on every bind, so a recycled row always reports the item it now shows.
        row.setOnClickListener(v -> onItemClick.onItemClicked(item));
        return row;
    }
}
