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

/**
 * Typed handle to the views of R.layout.activity_about. Each field is set once by the constructor
 * and never reassigned.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final LinearLayout layoutProtocol;
    public final LinearLayout layoutProvicy;
    public final TextView version;
    public final WebView webBrowser;

    protected ActivityAboutBinding(Object obj, View view, int i, LinearLayout layoutProtocol, LinearLayout layoutProvicy, TextView version, WebView webBrowser) {
        super(obj, view, i);
        this.layoutProtocol = layoutProtocol;
        this.layoutProvicy = layoutProvicy;
        this.version = version;
        this.webBrowser = webBrowser;
    }

    /**
     * Uses the default binding component. z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, viewGroup, z, obj);
    }

    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the caller must attach the returned root itself.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, null, false, obj);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(View view, Object obj) {
        // view must be the root of an activity_about layout for this cast to hold.
        return (ActivityAboutBinding) bind(obj, view, R.layout.activity_about);
    }
}
