/*
 * Abstract binding for the recharge layout. It exposes three final views (an image view, a linear
 * layout and a text view), and the constructor assigns each once.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRechargeReBinding extends ViewDataBinding {
    public final ImageView ivXy;
    public final LinearLayout layoutXy;
    public final TextView tvXy;

    protected ActivityRechargeReBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivXy, LinearLayout layoutXy, TextView tvXy) {
        super(bindingComponent, root, localFieldCount);
        this.ivXy = ivXy;
        this.layoutXy = layoutXy;
        this.tvXy = tvXy;
    }
}
