/*
 * Exposes the single ViewPager2 of fragment_dream_video_list and a layout variable vm of type
 * DreamVideoListViewModel. The subclass finds the pager and passes it to the protected
 * constructor; it also implements setVm, whose value getVm returns from mVm. The static inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads, which
 * alone name the layout id.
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
import com.renvoria.live.module.dreamlover.DreamVideoListViewModel;

/**
 * Data binding for fragment_dream_video_list.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentDreamVideoListBinding extends ViewDataBinding {

    /**
     * A ViewPager2 shows nothing until the caller sets an adapter on it, and this class sets none.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Null until setVm stores a model.
     */
    @Bindable
    protected DreamVideoListViewModel mVm;

    /**
     * The subclass supplies the pager from slot 1 of its lookup array.
     */
    protected FragmentDreamVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Abstract so each subclass can decide how a new model affects pending bindings.
     */
    public abstract void setVm(@Nullable DreamVideoListViewModel vm);

    @Nullable
    public DreamVideoListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDreamVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDreamVideoListBinding>inflateInternal(inflater, R.layout.fragment_dream_video_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDreamVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent, so the inflated root gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentDreamVideoListBinding>inflateInternal(inflater, R.layout.fragment_dream_video_list, null, false, component);
    }

    @Deprecated
    public static FragmentDreamVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDreamVideoListBinding) bind(component, view, R.layout.fragment_dream_video_list);
    }
}
