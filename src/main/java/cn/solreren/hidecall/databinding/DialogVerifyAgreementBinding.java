/*
 * Abstract binding for the agreement dialog. It exposes cancel, content and ok text views as final
 * fields; the content view is typed as AppCompatTextView and the other two as plain TextView.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVerifyAgreementBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final AppCompatTextView tvContent;
    public final TextView tvOk;

    protected DialogVerifyAgreementBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCancel, AppCompatTextView tvContent, TextView tvOk) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }
}
