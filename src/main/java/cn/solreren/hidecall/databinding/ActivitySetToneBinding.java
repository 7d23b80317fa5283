package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetToneBinding extends ViewDataBinding {
    protected ActivitySetToneBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
