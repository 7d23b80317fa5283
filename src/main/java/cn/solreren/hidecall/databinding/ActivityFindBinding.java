/*
 * Abstract binding for the find layout. It declares no view fields, so subclasses only pass
 * arguments up.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindBinding extends ViewDataBinding {
    protected ActivityFindBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
