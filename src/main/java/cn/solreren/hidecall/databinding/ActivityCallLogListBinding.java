package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCallLogListBinding extends ViewDataBinding {
    protected ActivityCallLogListBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
