// Stand-in for androidx.recyclerview's LinearLayoutManager: tells the stand-in RecyclerView to show one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
