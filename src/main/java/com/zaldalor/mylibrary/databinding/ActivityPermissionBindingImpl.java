/*
 * Binding for a layout with nothing to bind: every override does nothing or reports no work, and
 * the constructor only clears the root's layout tag and attaches this binding.
 */
package com.zaldalor.mylibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    public ActivityPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        view.setTag(null);
        setRootTag(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // No ids and no variables: nothing to bind.
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and ignores the value, so setVariable calls from shared code
        // never fail here.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
