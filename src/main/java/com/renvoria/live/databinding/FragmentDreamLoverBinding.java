/*
 * Exposes the status bar view, a SmartTabLayout and a ViewPager of fragment_dream_lover, plus a
 * layout variable vm of type DreamLoverViewModel. The Impl subclass supplies the views to the
 * protected constructor and implements setVm, which stores the model in mVm. getVm reads it back.
 * The static inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads that name the layout id.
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
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renvoria.live.R;
import com.renvoria.live.module.dreamlover.DreamLoverViewModel;

/**
 * Data binding for fragment_dream_lover.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentDreamLoverBinding extends ViewDataBinding {

    @NonNull
    public final View statusBarView;

    @NonNull
    public final SmartTabLayout tabLayout;

    /**
     * tabLayout and viewPager are separate fields, and nothing in this class connects the tabs to
     * the pages; any such link is made by callers.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stays null until setVm, or setVariable with BR.vm in the subclass, stores a model; getVm
     * returns it as stored.
     */
    @Bindable
    protected DreamLoverViewModel mVm;

    protected FragmentDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View statusBarView
            , SmartTabLayout tabLayout
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so the subclass decides whether a new model also marks bindings dirty.
     */
    public abstract void setVm(@Nullable DreamLoverViewModel vm);

    @Nullable
    public DreamLoverViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDreamLoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamLoverBinding>inflateInternal(inflater, R.layout.fragment_dream_lover, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDreamLoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamLoverBinding>inflateInternal(inflater, R.layout.fragment_dream_lover, null, false, component);
    }

    @Deprecated
    public static FragmentDreamLoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDreamLoverBinding) bind(component, view, R.layout.fragment_dream_lover);
    }
}
