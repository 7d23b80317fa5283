package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    protected ActivityLoginBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
