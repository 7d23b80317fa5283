/*
 * Maps the inflated view tree into a four-slot array by view id. It then hands slots 1 to 3 to the
 * base class, each cast to its declared view type.
 */
package cn.solreren.hidecall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.solreren.hidecall.R;

public class ActivityRechargeReBindingImpl extends ActivityRechargeReBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index order here differs from the constructor's argument order: layout_xy sits at 1,
        // iv_xy at 2 and tv_xy at 3. The array size of 4 covers index 3.
        sViewsWithIds.put(R.id.layout_xy, 1);
        sViewsWithIds.put(R.id.iv_xy, 2);
        sViewsWithIds.put(R.id.tv_xy, 3);
    }

    public ActivityRechargeReBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityRechargeReBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // ivXy takes bindings[2], layoutXy takes bindings[1] and tvXy takes bindings[3]. Moving an
        // index above requires the same change to its cast here.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        view.setTag(null);
        setRootTag(view);
    }
}
