// Stand-in for the androidx data binding runtime (no registry here serves it): the members the
// generated bindings call. Bindings run synchronously: requestRebind executes them at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated binding: holds the root view, finds the bound views in its tree and
 * runs the binding's executeBindings.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Walks the tree under root: slot 0 is root, and each view whose id is in viewsWithIds goes
     * to its slot. Slots with no view in the tree stay null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapChildren(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Views are matched only by id, unlike androidx, which also places views by their
            // "binding_N" tags and fills included layouts.
            int index = viewsWithIds.get(child.getId(), 0);
            if (index > 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** Tags the root with this binding, so that binding it again gives this one back. */
    protected void setRootTag(View view) {
        // The plain view tag is used here, replacing the "layout/..." string, unlike androidx,
        // which keeps the binding under its own tag key.
        view.setTag(this);
    }

    protected void requestRebind() {
        executeBindings();
    }

    public void invalidateAll() {
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return false;
    }

    protected void executeBindings() {
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Layouts included with their own bindings; no layout here has one. */
    public static class IncludedLayouts {
    }
}
