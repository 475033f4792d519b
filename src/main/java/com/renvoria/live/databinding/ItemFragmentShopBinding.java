/*
 * Declares a typed holder for the item_fragment_shop layout, exposing six non-null views,
 * including the itemLayout container, as public final fields. Static inflate and bind methods hand
 * that layout id and DataBindingUtil's default component to ViewDataBinding, which builds the
 * concrete subclass. No bindable variable exists, so callers fill the views directly.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

public abstract class ItemFragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final ImageView hotView;

    @NonNull
    public final TextView priceText;

    /**
     * Parameters are stored by position, so a subclass must pass the six views in this exact
     * order.
     */
    protected ItemFragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayout, LottieAnimationView animationView, TextView discountText, TextView goldText, ImageView hotView, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.animationView = animationView;
        this.discountText = discountText;
        this.goldText = goldText;
        this.hotView = hotView;
        this.priceText = priceText;
    }

    @NonNull
    public static ItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and it also becomes the parent when attachToRoot is true.
        return ViewDataBinding.<ItemFragmentShopBinding>inflateInternal(inflater, R.layout.item_fragment_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<ItemFragmentShopBinding>inflateInternal(inflater, R.layout.item_fragment_shop, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFragmentShopBinding bind(@NonNull View view) {
        // The cast holds only for views inflated from item_fragment_shop, whose layout id selects
        // this binding class.
        return (ItemFragmentShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fragment_shop);
    }
}
