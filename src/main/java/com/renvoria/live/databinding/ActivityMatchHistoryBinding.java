/*
 * Declares the views of activity_match_history.xml that callers use (back image, SmartTabLayout,
 * indicator view and ViewPager) plus a MatchHistoryViewModel slot, and offers static factories.
 * The non-deprecated inflate and bind overloads fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. Those pass R.layout.activity_match_history to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass supplies the view references
 * through the protected constructor and implements setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.MatchHistoryViewModel;

/**
 * Data binding for activity_match_history.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class ActivityMatchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final View viewIndicator;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected MatchHistoryViewModel mVm;

    protected ActivityMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageBack
            , SmartTabLayout tabLayout
            , View viewIndicator
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.tabLayout = tabLayout;
        this.viewIndicator = viewIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete subclass, where setVariable routes the BR.vm id to this method.
     */
    public abstract void setVm(@Nullable MatchHistoryViewModel vm);

    @Nullable
    public MatchHistoryViewModel getVm() {
        return mVm;
    }

    /**
     * attachToRoot behaves as in LayoutInflater: when it is true, the inflated tree is added to
     * root as a child.
     */
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent supplies layout params for the
     * new root.
     */
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMatchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, typed by the explicit
        // type argument.
        return ViewDataBinding.<ActivityMatchHistoryBinding>inflateInternal(inflater, R.layout.activity_match_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMatchHistoryBinding>inflateInternal(inflater, R.layout.activity_match_history, null, false, component);
    }

    @Deprecated
    public static ActivityMatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding is created for activity_match_history. The view
        // should be that layout's root for the cast to hold.
        return (ActivityMatchHistoryBinding) bind(component, view, R.layout.activity_match_history);
    }
}
