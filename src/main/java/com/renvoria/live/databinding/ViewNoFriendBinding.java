/*
 * Entry points for the no-friend layout. Both inflate methods build it from
 * R.layout.view_no_friend, and bind wraps a view already made from that layout. Each uses the
 * default binding component.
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

public abstract class ViewNoFriendBinding extends ViewDataBinding {
    protected ViewNoFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewNoFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewNoFriendBinding>inflateInternal(inflater, R.layout.view_no_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent; the caller must add its root.
        return ViewDataBinding.<ViewNoFriendBinding>inflateInternal(inflater, R.layout.view_no_friend, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNoFriendBinding bind(@NonNull View view) {
        // The layout id picks which binding class is built for the view.
        return (ViewNoFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_no_friend);
    }
}
