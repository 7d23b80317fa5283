package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    protected ActivityChangePwdBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
