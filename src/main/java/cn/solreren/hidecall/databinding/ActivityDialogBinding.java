package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDialogBinding extends ViewDataBinding {
    protected ActivityDialogBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
