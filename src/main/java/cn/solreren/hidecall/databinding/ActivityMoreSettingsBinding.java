package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreSettingsBinding extends ViewDataBinding {
    protected ActivityMoreSettingsBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
