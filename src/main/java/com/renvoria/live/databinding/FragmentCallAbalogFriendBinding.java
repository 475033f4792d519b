/*
 * Declares the binding for fragment_call_abalog_friend. It holds no view fields or variables, only
 * static factories and a constructor that forwards to ViewDataBinding. The inflate overloads
 * resolve to inflateInternal with R.layout.fragment_call_abalog_friend, and bind wraps a view
 * already inflated from that layout. Variants without a component use DataBindingUtil's default,
 * and the concrete subclass does the view lookup.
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

/**
 * Data binding for fragment_call_abalog_friend.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentCallAbalogFriendBinding extends ViewDataBinding {

    protected FragmentCallAbalogFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCallAbalogFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCallAbalogFriendBinding>inflateInternal(inflater, R.layout.fragment_call_abalog_friend, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCallAbalogFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCallAbalogFriendBinding>inflateInternal(inflater, R.layout.fragment_call_abalog_friend, null, false, component);
    }

    @Deprecated
    public static FragmentCallAbalogFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the binding that comes back belongs to
        // fragment_call_abalog_friend before it is cast to this class.
        return (FragmentCallAbalogFriendBinding) bind(component, view, R.layout.fragment_call_abalog_friend);
    }
}
