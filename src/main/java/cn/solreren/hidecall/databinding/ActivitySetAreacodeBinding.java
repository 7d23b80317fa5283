package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetAreacodeBinding extends ViewDataBinding {
    protected ActivitySetAreacodeBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
