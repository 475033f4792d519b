/*
 * Holds typed references to the views of the item_fragment_shop_style2 layout: a Lottie animation,
 * a diamond image, discount, gold and price texts, a hot tag image and an ObliqueProgressbar.
 * Instances come from two sources. The static inflate methods build a new view tree, and bind
 * wraps a tree already inflated from the same layout. In both cases the concrete subclass looks
 * the views up once and passes them to the constructor, so the public fields are final and stay
 * tied to one tree.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

public abstract class ItemFragmentShopStyle2Binding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView diamondImage;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final ObliqueProgressbar hotAnimView;

    @NonNull
    public final ImageView hotTag;

    @NonNull
    public final TextView priceText;

    /**
     * Each view argument must belong to the tree rooted at _root. The fields keep these views for
     * the binding's lifetime and are never swapped when the row is reused with new data.
     */
    protected ItemFragmentShopStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ImageView diamondImage, TextView discountText, TextView goldText, ObliqueProgressbar hotAnimView, ImageView hotTag, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.diamondImage = diamondImage;
        this.discountText = discountText;
        this.goldText = goldText;
        this.hotAnimView = hotAnimView;
        this.hotTag = hotTag;
        this.priceText = priceText;
    }

    @NonNull
    public static ItemFragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root's layout parameters be built against it, even when
        // attachToRoot is false.
        return ViewDataBinding.<ItemFragmentShopStyle2Binding>inflateInternal(inflater, R.layout.item_fragment_shop_style2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are dropped and whoever adds
        // the view has to set its layout parameters.
        return ViewDataBinding.<ItemFragmentShopStyle2Binding>inflateInternal(inflater, R.layout.item_fragment_shop_style2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFragmentShopStyle2Binding bind(@NonNull View view) {
        // The view must have been inflated from item_fragment_shop_style2, because the cast
        // assumes a binding for that layout comes back.
        return (ItemFragmentShopStyle2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fragment_shop_style2);
    }
}
