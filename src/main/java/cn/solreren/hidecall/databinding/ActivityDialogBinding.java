/*
 * Abstract binding for the dialog layout. It declares no view fields, so subclasses only pass
 * their arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDialogBinding extends ViewDataBinding {
    protected ActivityDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
