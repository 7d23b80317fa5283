/*
 * Abstract binding for the account info layout. It declares no view fields, so subclasses only
 * pass their arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
    protected ActivityAccountInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
