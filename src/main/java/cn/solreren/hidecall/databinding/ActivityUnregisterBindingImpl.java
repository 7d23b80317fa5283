/*
 * Concrete unregister binding. It clears the root view's tag, records itself on the root view and
 * observes no fields.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding {
    public ActivityUnregisterBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        view.setTag(null);
        setRootTag(view);
    }
}
