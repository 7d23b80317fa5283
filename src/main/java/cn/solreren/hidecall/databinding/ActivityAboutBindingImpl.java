/*
 * Concrete binding for activity_about that finds its views once, during construction. mapBindings
 * walks the view tree into a 5-slot array: slot 0 holds the root LinearLayout and slots 1 to 4
 * hold the views whose ids are registered in the static block. The private constructor casts those
 * slots to the parent's field types. The layout declares no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package cn.solreren.hidecall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.R;

import com.tencent.smtt.sdk.WebView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a new instance reports pending bindings before invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // Each value is the slot mapBindings fills for that id, and the private constructor reads
        // bindings[1] to [4] by these numbers. Changing a number here means changing the matching
        // cast.
        sViewsWithIds.put(R.id.layout_protocol, 1);
        sViewsWithIds.put(R.id.layout_provicy, 2);
        sViewsWithIds.put(R.id.version, 3);
        sViewsWithIds.put(R.id.web_browser, 4);
    }

    public ActivityAboutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots, one for the root plus one for each of the four ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
            // There are no expressions to evaluate, so this only resets the flag and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observable is registered, so no change ever calls for a
        // rebind.
        return false;
    }
}
