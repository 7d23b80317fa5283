/*
 * Abstract binding for the change password layout. It declares no view fields, so subclasses only
 * pass their arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    protected ActivityChangePwdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
