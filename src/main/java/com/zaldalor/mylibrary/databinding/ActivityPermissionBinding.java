/*
 * Base of the permission layout's binding; it exposes no view fields or variables, so subclasses
 * only pass the root on to ViewDataBinding.
 */
package com.zaldalor.mylibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_permission: its root only.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
    protected ActivityPermissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
