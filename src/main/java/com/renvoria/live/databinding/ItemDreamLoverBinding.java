/*
 * Declares a typed holder for the item_dream_lover layout: nine non-null child views stored once
 * by the constructor as public final fields. Static factories inflate or bind that layout with
 * DataBindingUtil's default component, and ViewDataBinding picks the concrete subclass from the
 * layout id and returns it as this type. No bindable variable is declared, so callers fill the
 * views themselves.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

public abstract class ItemDreamLoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final LottieAnimationView gifView;

    @NonNull
    public final FrameLayout lockLayout;

    @NonNull
    public final LinearLayout onlineStatusLayout;

    @NonNull
    public final TextView onlineStatusText;

    @NonNull
    public final ImageView onlineToggle;

    @NonNull
    public final TextView userName;

    /**
     * Protected, so instances come only from the factories or a subclass. Arguments must arrive in
     * the listed order, because each one is stored into the field at the same position.
     */
    protected ItemDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ImageView countryFlag, TextView countryName, LottieAnimationView gifView, FrameLayout lockLayout, LinearLayout onlineStatusLayout, TextView onlineStatusText, ImageView onlineToggle, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.gifView = gifView;
        this.lockLayout = lockLayout;
        this.onlineStatusLayout = onlineStatusLayout;
        this.onlineStatusText = onlineStatusText;
        this.onlineToggle = onlineToggle;
        this.userName = userName;
    }

    @NonNull
    public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, and the binding still
        // refers to the layout's own root view.
        return ViewDataBinding.<ItemDreamLoverBinding>inflateInternal(inflater, R.layout.item_dream_lover, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root.
        return ViewDataBinding.<ItemDreamLoverBinding>inflateInternal(inflater, R.layout.item_dream_lover, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDreamLoverBinding bind(@NonNull View view) {
        // The cast holds because passing item_dream_lover's id makes ViewDataBinding create this
        // layout's binding class.
        return (ItemDreamLoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dream_lover);
    }
}
