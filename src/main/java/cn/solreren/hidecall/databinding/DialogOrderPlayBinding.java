package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogOrderPlayBinding extends ViewDataBinding {
    protected DialogOrderPlayBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
