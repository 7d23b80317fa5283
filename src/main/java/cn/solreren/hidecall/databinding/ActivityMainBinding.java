package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    protected ActivityMainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
