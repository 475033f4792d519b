/*
 * Declares the binding for dialog_shop, exposing a close ImageView and the app's
 * MaxHeightViewPager. The static inflate overloads inflate R.layout.dialog_shop through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view. Variants without a
 * component supply DataBindingUtil's default one. The concrete subclass locates the two views and
 * passes them to the protected constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.MaxHeightViewPager;

/**
 * Data binding for dialog_shop.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogShopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    /**
     * The layout's view_pager must be a MaxHeightViewPager, or the subclass cast throws.
     */
    @NonNull
    public final MaxHeightViewPager viewPager;

    protected DialogShopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeButton
            , MaxHeightViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root is used
        // only for layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogShopBinding>inflateInternal(inflater, R.layout.dialog_shop, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view and decide
        // its layout parameters.
        return ViewDataBinding.<DialogShopBinding>inflateInternal(inflater, R.layout.dialog_shop, null, false, component);
    }

    @Deprecated
    public static DialogShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShopBinding) bind(component, view, R.layout.dialog_shop);
    }
}
