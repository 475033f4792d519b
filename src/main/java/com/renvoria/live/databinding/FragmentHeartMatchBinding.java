/*
 * Exposes fragment_heart_match through one public final ViewPager2 field and a bindable
 * HeartMatchViewModel reference. The pager is set once by the constructor, called from the
 * subclass that maps the layout. mVm changes only when that subclass's setVm runs and stays null
 * until then. Callers obtain an instance with inflate or bind. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, which use inflateInternal or bind
 * with R.layout.fragment_heart_match.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.renvoria.live.R;
import com.renvoria.live.module.match.heart.HeartMatchViewModel;

/**
 * Data binding for fragment_heart_match.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentHeartMatchBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until setVm; getVm returns whatever was last set.
     */
    @Bindable
    protected HeartMatchViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected FragmentHeartMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the subclass, which owns the binding state.
     */
    public abstract void setVm(@Nullable HeartMatchViewModel vm);

    @Nullable
    public HeartMatchViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root, which must then be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHeartMatchBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_heart_match and returns its typed binding.
        return ViewDataBinding.<FragmentHeartMatchBinding>inflateInternal(inflater, R.layout.fragment_heart_match, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHeartMatchBinding>inflateInternal(inflater, R.layout.fragment_heart_match, null, false, component);
    }

    @Deprecated
    public static FragmentHeartMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_heart_match for the cast to hold.
        return (FragmentHeartMatchBinding) bind(component, view, R.layout.fragment_heart_match);
    }
}
