package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewKefuBinding extends ViewDataBinding {
    protected ActivityNewKefuBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
