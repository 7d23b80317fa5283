package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRechargesBinding extends ViewDataBinding {
    protected ActivityRechargesBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
