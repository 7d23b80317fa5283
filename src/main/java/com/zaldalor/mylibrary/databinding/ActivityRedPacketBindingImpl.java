/*
 * Binds the red packet layout's views to two variables. The public constructor has mapBindings
 * walk the view tree once into an 11-slot array indexed as sViewsWithIds assigns; the private one
 * casts slots 1 to 7 into the base fields and keeps 8 to 10 here. Setters set a dirty bit and
 * request a rebind; executeBindings later takes and clears the bits under the lock and updates
 * only the views they affect.
 */
package com.zaldalor.mylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalor.mylibrary.R;
import com.zaldalor.mylibrary.tool.ReadPackActivity;
import com.zaldalor.mylibrary.tool.RedDto;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; 8 to 10 are the bound views that have no public field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 activity, 0x2 dto, 0x4 everything.
     */
    private long mDirtyFlags = -1;
    private final TextView tvRule;
    private final TextView tvBalance;
    private final TextView tvAdNum;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_deposit, 2);
        sViewsWithIds.put(R.id.marquee, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.recycler_view_history, 6);
        sViewsWithIds.put(R.id.tv_reward, 7);
        sViewsWithIds.put(R.id.tv_rule, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.tv_ad_num, 10);
    }

    public ActivityRedPacketBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The size 11 must cover the highest slot, 10, plus the root at 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRedPacketBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (AdapterViewFlipper) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[7]);
        this.tvRule = (TextView) bindings[8];
        this.tvBalance = (TextView) bindings[9];
        this.tvAdNum = (TextView) bindings[10];
        // Clears the layout tag the mapper checked, then setRootTag attaches this binding to the
        // root view.
        view.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 0x4 and schedules a first bind; with both variables still
        // null it clears the rule listener and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The BR ids of the app mapper's InnerBrLookup: 1 activity, 2 dto.
        if (variableId == 1) {
            setActivity((ReadPackActivity) variable);
        } else if (variableId == 2) {
            setDto((RedDto) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(ReadPackActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // OR keeps other pending bits, so setting activity and then dto before a bind gives
            // 0x3 and a single executeBindings updates both.
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setDto(RedDto dto) {
        this.mDto = dto;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a setter arriving during the bind
            // marks a new change instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ReadPackActivity activity = mActivity;
        RedDto dto = mDto;
        // 0x5 is activity or all: flags 0x2 from setDto alone give 0x2 & 0x5 = 0, so the rule
        // listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // The lambda captures the local copy, so a click calls the activity set at bind time
            // even if the field has changed since.
            tvRule.setOnClickListener(activity == null ? null : v -> activity.toRule());
        }
        // 0x6 is dto or all; 0x2 & 0x6 = 2, so a new dto refreshes both texts.
        if ((dirtyFlags & 0x6L) != 0) {
            tvBalance.setText(dto == null ? null : dto.getBalance());
            tvAdNum.setText(dto == null ? null : "今日剩余次数：" + dto.getAd_num());
        }
    }
}
