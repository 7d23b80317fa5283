package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
    protected ActivityUnregisterBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
