/*
 * Exposes the five child views of the gender wrapper layout as public final fields and provides
 * inflate and bind factories. The protected constructor fills the fields once, taking them in the
 * order itemContainer, ivGender, lottieView, tvDesc, tvPrice. A subclass must pass its mapped
 * views in exactly that order.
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

public abstract class LayoutGenderWrapperBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ImageView ivGender;

    /**
     * This binding only holds the Lottie animation view; nothing here configures or starts an
     * animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPrice;

    protected LayoutGenderWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemContainer, ImageView ivGender, LottieAnimationView lottieView, TextView tvDesc, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.ivGender = ivGender;
        this.lottieView = lottieView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static LayoutGenderWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each factory names layout_gender_wrapper, so the fields refer to views of that layout's
        // tree.
        return ViewDataBinding.<LayoutGenderWrapperBinding>inflateInternal(inflater, R.layout.layout_gender_wrapper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGenderWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, leaving the root unattached.
        return ViewDataBinding.<LayoutGenderWrapperBinding>inflateInternal(inflater, R.layout.layout_gender_wrapper, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGenderWrapperBinding bind(@NonNull View view) {
        return (LayoutGenderWrapperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_gender_wrapper);
    }
}
