/*
 * Exposes four views of fragment_dream_lover_child and a layout variable vm of type
 * DreamLoverChildViewModel. The subclass looks the views up and passes them to the protected
 * constructor, which stores them in final fields. setVm is left to the subclass, and getVm returns
 * whatever it stored in mVm. The static inflate and bind overloads pass DataBindingUtil's default
 * component on to the deprecated overloads, which alone name the layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renvoria.live.R;
import com.renvoria.live.module.dreamlover.DreamLoverChildViewModel;

/**
 * Data binding for fragment_dream_lover_child.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentDreamLoverChildBinding extends ViewDataBinding {

    /**
     * Typed as plain View, like vipGuide, so callers can change visibility or click handling
     * without a cast.
     */
    @NonNull
    public final View loadingView;

    /**
     * No adapter or layout manager is set in this class; the caller provides both before any items
     * can show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refresh listeners and the refreshing flag are left to callers; this class never sets them.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View vipGuide;

    /**
     * Null until setVm runs; getVm returns it as stored.
     */
    @Bindable
    protected DreamLoverChildViewModel mVm;

    /**
     * Argument order must match the subclass's slot order 1 to 4. loadingView and vipGuide share
     * the type View, so swapping them still compiles.
     */
    protected FragmentDreamLoverChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View loadingView
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , View vipGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.vipGuide = vipGuide;
    }

    public abstract void setVm(@Nullable DreamLoverChildViewModel vm);

    @Nullable
    public DreamLoverChildViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDreamLoverChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamLoverChildBinding>inflateInternal(inflater, R.layout.fragment_dream_lover_child, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDreamLoverChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamLoverChildBinding>inflateInternal(inflater, R.layout.fragment_dream_lover_child, null, false, component);
    }

    @Deprecated
    public static FragmentDreamLoverChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDreamLoverChildBinding) bind(component, view, R.layout.fragment_dream_lover_child);
    }
}
