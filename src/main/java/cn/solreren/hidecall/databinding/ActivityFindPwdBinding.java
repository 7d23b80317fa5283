package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindPwdBinding extends ViewDataBinding {
    protected ActivityFindPwdBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
