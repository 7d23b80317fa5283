/*
 * Concrete binding for activity_call. mapBindings collects the root and nine id-tagged views into
 * a 10-slot array in layout order. The private constructor then reorders those slots into the
 * parent's field-ordered parameters. Dirty tracking uses one long flag guarded by
 * synchronized(this). Since the layout has no variables or observables, executeBindings only
 * clears that flag.
 */
package cn.solreren.hidecall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.R;

import talvimex.sip.ui.utils.MarqueeTextView;

public class ActivityCallBindingImpl extends ActivityCallBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the instance counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // These slot numbers follow the view order in the layout. For example, call_action_bar
        // gets slot 6, and the constructor casts bindings[6] to FrameLayout for callActionBar.
        sViewsWithIds.put(R.id.contact_photo, 1);
        sViewsWithIds.put(R.id.contact_name_display_name, 2);
        sViewsWithIds.put(R.id.contact_name_sip_address, 3);
        sViewsWithIds.put(R.id.text_call_location, 4);
        sViewsWithIds.put(R.id.call_status_text, 5);
        sViewsWithIds.put(R.id.call_action_bar, 6);
        sViewsWithIds.put(R.id.call_image_btn, 7);
        sViewsWithIds.put(R.id.layout_call_control, 8);
        sViewsWithIds.put(R.id.endButton, 9);
    }

    public ActivityCallBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 10 slots, one for the root LinearLayout plus nine for the ids registered above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCallBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot: slot 9 (endButton) is an ImageButton
        // and slot 8 is the LinearLayout for the call controls.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[6], (ImageView) bindings[7], (MarqueeTextView) bindings[5], (MarqueeTextView) bindings[2], (MarqueeTextView) bindings[3], (ImageView) bindings[1], (ImageButton) bindings[9], (LinearLayout) bindings[8], (MarqueeTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so bind(view) on the same tree can return it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks for a rebind after raising the flag, so the pending state is visible before
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flag, since no binding expressions exist.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
