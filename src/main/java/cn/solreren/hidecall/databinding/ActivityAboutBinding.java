/*
 * Typed view holder for the activity_about layout, built on the data-binding library's
 * ViewDataBinding. It exposes the two LinearLayout sections, the version TextView and the Tencent
 * WebView as final fields that the constructor sets once. Each static inflate overload hands
 * R.layout.activity_about to ViewDataBinding.inflateInternal, and bind wraps a view tree that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, so those twins do all the work.
 * A generated subclass finds the actual views and passes them up.
 */
package cn.solreren.hidecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.R;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final LinearLayout layoutProtocol;
    public final LinearLayout layoutProvicy;
    public final TextView version;
    public final WebView webBrowser;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and the About
     * implementation passes 0. The view arguments come from the subclass already cast, so this
     * constructor only stores them.
     */
    protected ActivityAboutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutProtocol, LinearLayout layoutProvicy, TextView version, WebView webBrowser) {
        super(bindingComponent, root, localFieldCount);
        this.layoutProtocol = layoutProtocol;
        this.layoutProvicy = layoutProvicy;
        this.version = version;
        this.webBrowser = webBrowser;
    }

    /**
     * Uses the default binding component. attachToParent decides whether the inflated root is
     * attached to viewGroup.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on the data-binding mapper producing this binding type for
        // R.layout.activity_about.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, viewGroup, attachToParent, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root is inflated on its own, not
        // attached to any container.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, null, false, bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so the library can check the view against activity_about and build
        // this binding for it.
        return (ActivityAboutBinding) bind(bindingComponent, view, R.layout.activity_about);
    }
}
