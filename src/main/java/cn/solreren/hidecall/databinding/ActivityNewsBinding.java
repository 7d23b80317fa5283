package cn.solreren.hidecall.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewsBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityNewsBinding(Object obj, View view, int i, WebView webView) {
        super(obj, view, i);
        this.webView = webView;
    }
}
