/*
 * Resolves the dialog's three text views by id into a four-slot array. It then passes them to the
 * base constructor, each cast to its declared type.
 */
package cn.solreren.hidecall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import cn.solreren.hidecall.R;

public class DialogVerifyAgreementBindingImpl extends DialogVerifyAgreementBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_content takes index 1, tv_cancel index 2 and tv_ok index 3. The array size of 4
        // passed to mapBindings covers the highest index.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    public DialogVerifyAgreementBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private DialogVerifyAgreementBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The arguments follow the base class's field order, not the index order, so bindings[2]
        // becomes tvCancel, bindings[1] tvContent and bindings[3] tvOk.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (AppCompatTextView) bindings[1], (TextView) bindings[3]);
        view.setTag(null);
        setRootTag(view);
    }
}
