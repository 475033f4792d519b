/*
 * Binding type for common_banner_no_margin.xml, with the same four view fields as the
 * common_banner binding: Banner, CardView, CircleIndicator and a content ConstraintLayout. Each
 * field is final and set once by the protected constructor. Its static factories resolve
 * DataBindingUtil.getDefaultComponent() when no component is given, then call inflateInternal or
 * bind with R.layout.common_banner_no_margin. The two banner types therefore stay separate classes
 * even though their fields match.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Data binding for common_banner_no_margin.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class CommonBannerNoMarginBinding extends ViewDataBinding {

    /**
     * Set from the constructor argument; being final, it keeps the view found when the binding was
     * created.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleIndicator indicator;

    /**
     * A view distinct from the root, which the base class holds.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Views arrive in the order banner, cardView, indicator, contentLayout, and a subclass must
     * pass them in that order.
     */
    protected CommonBannerNoMarginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner banner
            , CardView cardView
            , CircleIndicator indicator
            , ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.cardView = cardView;
        this.indicator = indicator;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static CommonBannerNoMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonBannerNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommonBannerNoMarginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonBannerNoMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonBannerNoMarginBinding>inflateInternal(inflater, R.layout.common_banner_no_margin, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommonBannerNoMarginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the new root detached.
        return ViewDataBinding.<CommonBannerNoMarginBinding>inflateInternal(inflater, R.layout.common_banner_no_margin, null, false, component);
    }

    @Deprecated
    public static CommonBannerNoMarginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be this layout's root.
        return (CommonBannerNoMarginBinding) bind(component, view, R.layout.common_banner_no_margin);
    }
}
