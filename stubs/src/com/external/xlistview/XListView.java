// Stand-in for the XListView pull-to-refresh library: a ListView with a header line showing the refresh time.
// A downward pull at the top of the list, longer than the header line, calls the listener's onRefresh().
package com.external.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {
    private final TextView header;
    private IXListViewListener listener;
    private float downY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        header.setVisibility(View.GONE);
        addHeaderView(header, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        header.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        // no footer to show: items are loaded by the screen
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
                && header.getVisibility() == View.VISIBLE && listener != null
                && event.getRawY() - downY > Math.max(header.getHeight(), 1)) {
            listener.onRefresh();
        }
        return super.onTouchEvent(event);
    }

    public void setRefreshTime(String time) {
        header.setText("下拉刷新  最近更新: " + time);
    }

    public void stopRefresh() {
        // no refresh animation runs
    }

    public void stopLoadMore() {
        // no load-more animation runs
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
