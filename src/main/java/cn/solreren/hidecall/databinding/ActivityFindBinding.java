package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindBinding extends ViewDataBinding {
    protected ActivityFindBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
