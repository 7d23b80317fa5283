/*
 * Typed view holder for the activity_call layout. It exposes the call action bar, its image
 * button, the contact photo, the end button, the call-control container and four MarqueeTextView
 * fields for the status, display name, SIP address and location text. The fields are final and the
 * constructor sets them once. The inflate and bind overloads follow the same pattern as the other
 * bindings: the component-free versions pass DataBindingUtil.getDefaultComponent() to the
 * deprecated versions. Those versions call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_call. A generated subclass finds the views and supplies them in this
 * constructor's parameter order.
 */
package cn.solreren.hidecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.R;

import talvimex.sip.ui.utils.MarqueeTextView;

public abstract class ActivityCallBinding extends ViewDataBinding {
    public final FrameLayout callActionBar;
    public final ImageView callImageBtn;
    public final MarqueeTextView callStatusText;
    public final MarqueeTextView contactNameDisplayName;
    public final MarqueeTextView contactNameSipAddress;
    public final ImageView contactPhoto;
    public final ImageButton endButton;
    public final LinearLayout layoutCallControl;
    public final MarqueeTextView textCallLocation;

    /**
     * The parameters are in field-name order, not layout order. The subclass therefore passes, for
     * example, slot 6 first for callActionBar and slot 1 sixth for contactPhoto. Reordering
     * parameters means reordering those arguments too.
     */
    protected ActivityCallBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout callActionBar, ImageView callImageBtn, MarqueeTextView callStatusText, MarqueeTextView contactNameDisplayName, MarqueeTextView contactNameSipAddress, ImageView contactPhoto, ImageButton endButton, LinearLayout layoutCallControl, MarqueeTextView textCallLocation) {
        super(bindingComponent, root, localFieldCount);
        this.callActionBar = callActionBar;
        this.callImageBtn = callImageBtn;
        this.callStatusText = callStatusText;
        this.contactNameDisplayName = contactNameDisplayName;
        this.contactNameSipAddress = contactNameSipAddress;
        this.contactPhoto = contactPhoto;
        this.endButton = endButton;
        this.layoutCallControl = layoutCallControl;
        this.textCallLocation = textCallLocation;
    }

    /**
     * attachToParent decides whether the inflated root is attached to viewGroup. The default
     * binding component is used.
     */
    public static ActivityCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The returned object is cast to ActivityCallBinding because the mapper builds that type
        // for R.layout.activity_call.
        return (ActivityCallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_call, viewGroup, attachToParent, bindingComponent);
    }

    public static ActivityCallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The root is inflated without a parent and stays detached until the caller adds it.
        return (ActivityCallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_call, null, false, bindingComponent);
    }

    public static ActivityCallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallBinding bind(View view, Object bindingComponent) {
        // The layout id lets the library match the given view tree to activity_call before it
        // builds the binding.
        return (ActivityCallBinding) bind(bindingComponent, view, R.layout.activity_call);
    }
}
