/*
 * Abstract binding for this layout. It declares no view fields, so subclasses only pass their
 * arguments up to ViewDataBinding.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewKefuBinding extends ViewDataBinding {
    protected ActivityNewKefuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
