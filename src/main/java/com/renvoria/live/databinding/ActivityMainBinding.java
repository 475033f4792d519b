/*
 * Declares the binding type for the main layout. It exposes a LinearLayout, three TextViews and an
 * ImageView, and it has no variables. The constructor stores the views the concrete subclass hands
 * over, and every static factory ends in a ViewDataBinding call with R.layout.activity_main.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for activity_main.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * These five view fields are final and are set once in the constructor, so callers can read
     * them at any time after binding.
     */
    @NonNull
    public final android.widget.LinearLayout llTab;

    @NonNull
    public final android.widget.TextView tabLive;

    @NonNull
    public final android.widget.TextView tabDiscover;

    @NonNull
    public final android.widget.TextView tabMessage;

    @NonNull
    public final android.widget.ImageView ivRefresh;


    /**
     * The parameters arrive in the order the concrete subclass lists its mapped slots, and the two
     * must stay in step. All four narrower parameter types are plain Android views with no model
     * behind them.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llTab,
            android.widget.TextView tabLive,
            android.widget.TextView tabDiscover,
            android.widget.TextView tabMessage,
            android.widget.ImageView ivRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTab = llTab;
        this.tabLive = tabLive;
        this.tabDiscover = tabDiscover;
        this.tabMessage = tabMessage;
        this.ivRefresh = ivRefresh;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component and delegates. With attachToRoot true, the inflated view
        // joins root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. The returned root view's XML layout params
        // are not applied until the caller adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Expects the root view inflated from activity_main and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, passing root and attachToRoot to inflateInternal
        // unchanged.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so nothing is attached and no parent supplies layout params.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type, and the layout id must match the
        // view given.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
