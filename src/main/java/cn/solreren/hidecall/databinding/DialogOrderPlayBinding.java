/*
 * Abstract binding for the order play dialog layout. It declares no view fields, so subclasses
 * only pass arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogOrderPlayBinding extends ViewDataBinding {
    protected DialogOrderPlayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
