/*
 * Exposes fragment_heart_beat_like as two public final views, emptyView and recyclerView, plus a
 * bindable HeartbeatLikeViewModel reference. The views are set once in the constructor, called
 * from the subclass that maps the layout. mVm stays null until setVm and then holds whatever was
 * last passed in. The inflate and bind overloads pass DataBindingUtil's default component down to
 * the deprecated forms, which create the binding through inflateInternal or bind for
 * R.layout.fragment_heart_beat_like.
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
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.HeartbeatLikeViewModel;

/**
 * Data binding for fragment_heart_beat_like.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentHeartBeatLikeBinding extends ViewDataBinding {

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Read through getVm; written only by the subclass's setVm.
     */
    @Bindable
    protected HeartbeatLikeViewModel mVm;

    /**
     * emptyView is typed as a plain View, so any view class in the layout fits it.
     */
    protected FragmentHeartBeatLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View emptyView
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass, which holds the dirty flags.
     */
    public abstract void setVm(@Nullable HeartbeatLikeViewModel vm);

    @Nullable
    public HeartbeatLikeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the new root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHeartBeatLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_heart_beat_like with the given component and returns its
        // binding.
        return ViewDataBinding.<FragmentHeartBeatLikeBinding>inflateInternal(inflater, R.layout.fragment_heart_beat_like, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHeartBeatLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHeartBeatLikeBinding>inflateInternal(inflater, R.layout.fragment_heart_beat_like, null, false, component);
    }

    @Deprecated
    public static FragmentHeartBeatLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a root of this layout; the layout id selects which binding is built.
        return (FragmentHeartBeatLikeBinding) bind(component, view, R.layout.fragment_heart_beat_like);
    }
}
