package com.zaldalor.mylibrary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * R.layout.activity_permission: its root only.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
    protected ActivityPermissionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
