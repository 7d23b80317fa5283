/*
 * Abstract binding for the news layout. It exposes the layout's web view as a final field that is
 * set once at construction and never reassigned.
 */
package cn.solreren.hidecall.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewsBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityNewsBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
