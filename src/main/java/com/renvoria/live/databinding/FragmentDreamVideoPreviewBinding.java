/*
 * Exposes twenty-one views of fragment_dream_video_preview as final fields, plus a layout variable
 * vm of type DreamVideoPreviewViewModel. The views cover back, blurred, cover and preview images,
 * a framed avatar, country and name text, lock and unlock layouts with a progress bar, call
 * controls and a video container. The subclass looks the views up and passes them to the protected
 * constructor, which stores each in its field. setVm is left to the subclass, and getVm returns
 * what it stored in mVm. The static inflate and bind overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that name the layout id.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.module.dreamlover.DreamVideoPreviewViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;

/**
 * Data binding for fragment_dream_video_preview.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentDreamVideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView blurImage;

    @NonNull
    public final AvatarWithFrame avatarView;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final FrameLayout lockLayout;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final FrameLayout guideLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView previewImage;

    /**
     * Typed as plain View, like statusBarView and callClickArea, so only View methods such as
     * setVisibility and setOnClickListener are available without a cast.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final LinearLayout unlockLayout;

    /**
     * This class never changes the bar's progress or visibility; callers drive it.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView unlockText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView callText;

    @NonNull
    public final TextView hintText;

    /**
     * A FrameLayout, so callers can add child views into it with addView.
     */
    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final View callClickArea;

    @NonNull
    public final LinearLayout callLayout;

    /**
     * Null until setVm stores a model; getVm returns it as stored.
     */
    @Bindable
    protected DreamVideoPreviewViewModel mVm;

    /**
     * Parameters are not in alphabetical order, and the subclass must pass views in exactly this
     * order. Many share a type, such as the six ImageViews, five TextViews and three FrameLayouts,
     * so two swapped arguments still compile and bind the wrong views.
     */
    protected FragmentDreamVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , ImageView blurImage
            , AvatarWithFrame avatarView
            , ImageView countryFlag
            , FrameLayout lockLayout
            , ImageView callIcon
            , FrameLayout guideLayout
            , ImageView coverImage
            , ImageView previewImage
            , View loadingView
            , LinearLayout unlockLayout
            , ProgressBar progressBar
            , View statusBarView
            , TextView unlockText
            , TextView countryText
            , TextView nameText
            , TextView callText
            , TextView hintText
            , FrameLayout videoContainer
            , View callClickArea
            , LinearLayout callLayout) {
        // The base class is built first; the final view fields can only be set here, after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.blurImage = blurImage;
        this.avatarView = avatarView;
        this.countryFlag = countryFlag;
        this.lockLayout = lockLayout;
        this.callIcon = callIcon;
        this.guideLayout = guideLayout;
        this.coverImage = coverImage;
        this.previewImage = previewImage;
        this.loadingView = loadingView;
        this.unlockLayout = unlockLayout;
        this.progressBar = progressBar;
        this.statusBarView = statusBarView;
        this.unlockText = unlockText;
        this.countryText = countryText;
        this.nameText = nameText;
        this.callText = callText;
        this.hintText = hintText;
        this.videoContainer = videoContainer;
        this.callClickArea = callClickArea;
        this.callLayout = callLayout;
    }

    /**
     * Abstract so the subclass decides whether setting a model marks bindings dirty.
     */
    public abstract void setVm(@Nullable DreamVideoPreviewViewModel vm);

    @Nullable
    public DreamVideoPreviewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDreamVideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_dream_video_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_dream_video_preview, null, false, component);
    }

    @Deprecated
    public static FragmentDreamVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_dream_video_preview inflation for the cast to
        // hold.
        return (FragmentDreamVideoPreviewBinding) bind(component, view, R.layout.fragment_dream_video_preview);
    }
}
