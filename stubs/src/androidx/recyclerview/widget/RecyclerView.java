// Stand-in for androidx.recyclerview's RecyclerView (an AAR, not on the class path): a vertical LinearLayout that
// rebuilds its children from the adapter, one column for a LinearLayoutManager, rows of spanCount for a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // A null or linear layout manager gives one column here, unlike androidx, which lays out
        // no items until a layout manager is set.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (span > 1 && i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewGroup parent = span > 1 ? row : this;
            // View type 0 is always passed and a fresh holder is made for every item on every
            // rebuild, unlike androidx, which asks getItemViewType and reuses recycled holders.
            ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            if (span > 1) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
                row.addView(holder.itemView, new LayoutParams(0, height, 1));
            } else {
                addView(holder.itemView);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
