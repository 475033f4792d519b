/*
 * Holds the views of fragment_friends as public final fields, plus the bindable vm reference. The
 * fields are set once by the constructor, called from the subclass that maps the layout. Callers
 * get an instance through inflate or bind. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which do the real work through inflateInternal or bind
 * with R.layout.fragment_friends. After creation the view fields never change, and mVm changes
 * only through the subclass's setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.renvoria.live.R;
import com.renvoria.live.module.friend.FriendsViewModel;

/**
 * Data binding for fragment_friends.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonRefreshLayout refreshLayout;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionButton;

    /**
     * Null until setVm is called; it is protected so the subclass's setVm can write it.
     */
    @Bindable
    protected FriendsViewModel mVm;

    /**
     * The view parameters arrive in the order the subclass casts its bindings array. Swapping two
     * of the same type, such as descText and titleText, would wire the wrong view to a field
     * without any error.
     */
    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout emptyLayout
            , ImageView backButton
            , View loadingView
            , RecyclerView recyclerView
            , CommonRefreshLayout refreshLayout
            , View statusBarView
            , TextView descText
            , TextView titleText
            , TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.backButton = backButton;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.descText = descText;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Implemented by the subclass, which owns the dirty flags.
     */
    public abstract void setVm(@Nullable FriendsViewModel vm);

    @Nullable
    public FriendsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the new root is added to root, so root must then be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from
        // and are dropped until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_friends and returns the binding for it, typed
        // to this class.
        return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
    }

    @Deprecated
    public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of fragment_friends; the layout id tells bind
        // which binding to build.
        return (FragmentFriendsBinding) bind(component, view, R.layout.fragment_friends);
    }
}
