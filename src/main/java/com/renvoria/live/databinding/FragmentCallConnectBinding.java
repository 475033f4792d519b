/*
 * Exposes ten views of fragment_call_connect as public final fields, so callers can set text,
 * images and click handlers without findViewById. The Impl subclass looks the views up and hands
 * them to the protected constructor, which stores each one before any caller can read it. The
 * static inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads that name the layout id. The result is the concrete subclass for that layout.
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

/**
 * Data binding for fragment_call_connect.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentCallConnectBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView acceptButton;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView avatarPreviewImage;

    @NonNull
    public final TextView callingText;

    @NonNull
    public final ImageView countryFlagImage;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView hangUpButton;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView spendCoinText;

    /**
     * Views arrive in slot order 1 to 10, the same alphabetical order as the fields. Several share
     * a type, so swapping two TextView or ImageView arguments compiles and binds the wrong view.
     */
    protected FragmentCallConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView acceptButton
            , TextView ageText
            , ImageView avatarImage
            , ImageView avatarPreviewImage
            , TextView callingText
            , ImageView countryFlagImage
            , TextView countryText
            , ImageView hangUpButton
            , TextView nicknameText
            , TextView spendCoinText) {
        // The base class must be built before the fields are set; the views are final, so this
        // constructor is the only place they are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.ageText = ageText;
        this.avatarImage = avatarImage;
        this.avatarPreviewImage = avatarPreviewImage;
        this.callingText = callingText;
        this.countryFlagImage = countryFlagImage;
        this.countryText = countryText;
        this.hangUpButton = hangUpButton;
        this.nicknameText = nicknameText;
        this.spendCoinText = spendCoinText;
    }

    @NonNull
    public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCallConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end in inflateInternal with the fixed layout id, which returns the
        // subclass instance for that layout.
        return ViewDataBinding.<FragmentCallConnectBinding>inflateInternal(inflater, R.layout.fragment_call_connect, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCallConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCallConnectBinding>inflateInternal(inflater, R.layout.fragment_call_connect, null, false, component);
    }

    @Deprecated
    public static FragmentCallConnectBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCallConnectBinding) bind(component, view, R.layout.fragment_call_connect);
    }
}
