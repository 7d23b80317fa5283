package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
    protected ActivityAccountInfoBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
