/*
 * Abstract binding for the call chooser dialog layout. It declares no view fields, so subclasses
 * only pass arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCallChooserListBinding extends ViewDataBinding {
    protected DialogCallChooserListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
