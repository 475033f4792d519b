/*
 * Holds typed references to the five views of the female gender guide dialog and offers static
 * entry points that inflate the layout or bind an existing view. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with this layout's id. The Impl constructor then
 * supplies the views, and the final fields never change after that.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.subscaleview.SubsamplingScaleImageView;

/**
 * Data binding for dialog_female_gender_c_guide.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogFemaleGenderCGuideBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cFlScanBg;

    @NonNull
    public final ImageView cIvClose;

    @NonNull
    public final TextView cTvDescription;

    @NonNull
    public final TextView cTvTalkNow;

    /**
     * A custom image view from the app's widget package. The Impl casts its slot to this exact
     * class, so the layout must declare it or the cast throws ClassCastException.
     */
    @NonNull
    public final SubsamplingScaleImageView subscaleView;

    protected DialogFemaleGenderCGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout cFlScanBg
            , ImageView cIvClose
            , TextView cTvDescription
            , TextView cTvTalkNow
            , SubsamplingScaleImageView subscaleView) {
        // The local field count is passed straight through. The Impl gives 0, so no observable
        // field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.cFlScanBg = cFlScanBg;
        this.cIvClose = cIvClose;
        this.cTvDescription = cTvDescription;
        this.cTvTalkNow = cTvTalkNow;
        this.subscaleView = subscaleView;
    }

    @NonNull
    public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters until something
        // attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFemaleGenderCGuideBinding bind(@NonNull View view) {
        // Expects a view inflated from this same layout; the cast in the two-argument bind relies
        // on that.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_female_gender_c_guide and returns the binding made for
        // it, which is cast here to this type.
        return ViewDataBinding.<DialogFemaleGenderCGuideBinding>inflateInternal(inflater, R.layout.dialog_female_gender_c_guide, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogFemaleGenderCGuideBinding>inflateInternal(inflater, R.layout.dialog_female_gender_c_guide, null, false, component);
    }

    @Deprecated
    public static DialogFemaleGenderCGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The protected ViewDataBinding.bind returns a general binding. The cast assumes the view
        // came from this layout id.
        return (DialogFemaleGenderCGuideBinding) bind(component, view, R.layout.dialog_female_gender_c_guide);
    }
}
