package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    protected ActivitySettingsBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
