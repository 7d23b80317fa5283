package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDialerBinding extends ViewDataBinding {
    protected ActivityDialerBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
