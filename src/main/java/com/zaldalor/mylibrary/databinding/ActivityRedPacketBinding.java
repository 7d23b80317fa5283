/*
 * Base view holder for the red packet layout: the constructor takes the seven views exposed as
 * public fields, and the two variables sit in protected fields that the subclass's setters write
 * and its executeBindings reads. The getters return whatever was last set, or null before that.
 */
package com.zaldalor.mylibrary.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalor.mylibrary.tool.ReadPackActivity;
import com.zaldalor.mylibrary.tool.RedDto;

/**
 * Typed handle to the views of R.layout.activity_red_packet and its two variables: the screen,
 * whose rule link the layout opens, and the account data its texts show.
 */
public abstract class ActivityRedPacketBinding extends ViewDataBinding {
    /**
     * Public so the screen can reach these views directly, for example to attach adapters to the
     * two RecyclerViews, which executeBindings never touches.
     */
    public final TextView ivBack;
    public final TextView ivDeposit;
    public final AdapterViewFlipper marquee;
    public final ProgressBar pb;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewHistory;
    public final TextView tvReward;
    protected ReadPackActivity mActivity;
    protected RedDto mDto;

    protected ActivityRedPacketBinding(Object bindingComponent, View root, int localFieldCount, TextView ivBack, TextView ivDeposit, AdapterViewFlipper marquee, ProgressBar pb, RecyclerView recyclerView, RecyclerView recyclerViewHistory, TextView tvReward) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivDeposit = ivDeposit;
        this.marquee = marquee;
        this.pb = pb;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.tvReward = tvReward;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind after storing the
     * value.
     */
    public abstract void setActivity(ReadPackActivity activity);

    public ReadPackActivity getActivity() {
        return mActivity;
    }

    public abstract void setDto(RedDto dto);

    public RedDto getDto() {
        return mDto;
    }
}
