/*
 * Binds this layout directly on ViewDataBinding, with no abstract parent. It clears the root tag,
 * registers itself on the root and tracks no fields.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityProvicyBindingImpl extends ViewDataBinding {
    public ActivityProvicyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        view.setTag(null);
        setRootTag(view);
    }
}
