package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCallChooserListBinding extends ViewDataBinding {
    protected DialogCallChooserListBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
