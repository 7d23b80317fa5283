/*
 * Abstract binding for the call log list layout. It declares no view fields, so subclasses only
 * pass their arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCallLogListBinding extends ViewDataBinding {
    protected ActivityCallLogListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
