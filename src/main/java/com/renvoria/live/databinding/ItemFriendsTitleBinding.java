/*
 * Binding for item_friends_title, a layout whose only mapped view is its root. It exposes no view
 * fields, only the ways to inflate or wrap the layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class ItemFriendsTitleBinding extends ViewDataBinding {
    /**
     * Takes no views and only forwards the root and counts to ViewDataBinding.
     */
    protected ItemFriendsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemFriendsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only to resolve layout parameters.
        return ViewDataBinding.<ItemFriendsTitleBinding>inflateInternal(inflater, R.layout.item_friends_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemFriendsTitleBinding>inflateInternal(inflater, R.layout.item_friends_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendsTitleBinding bind(@NonNull View view) {
        // Assumes the view came from item_friends_title, because the cast depends on that.
        return (ItemFriendsTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_friends_title);
    }
}
