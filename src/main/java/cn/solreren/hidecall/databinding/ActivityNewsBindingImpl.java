/*
 * Builds the news binding by mapping the inflated view tree into a two-slot array by view id. It
 * then passes slot 1, cast to WebView, to the base class as webView.
 */
package cn.solreren.hidecall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import cn.solreren.hidecall.R;

public class ActivityNewsBindingImpl extends ActivityNewsBinding {
    /**
     * Maps the web_view id to array index 1, which the private constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public ActivityNewsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ActivityNewsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (WebView) bindings[1]);
        view.setTag(null);
        setRootTag(view);
    }
}
