/*
 * Binds the social list item layout directly on ViewDataBinding, with no abstract parent. It
 * clears the root tag, registers itself there and tracks no fields.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterSocialListBindingImpl extends ViewDataBinding {
    public AdapterSocialListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        view.setTag(null);
        setRootTag(view);
    }
}
