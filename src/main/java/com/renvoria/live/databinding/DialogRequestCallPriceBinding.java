/*
 * Declares the binding for dialog_request_call_price: the tvLoading text view and a
 * RequestCallPriceViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with the dialog_request_call_price layout id. The
 * shorter overloads pass DataBindingUtil's default component. The concrete subclass supplies the
 * view and implements setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceViewModel;

/**
 * Data binding for dialog_request_call_price.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogRequestCallPriceBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLoading;

    /**
     * Holds the value last passed to setVm. getVm returns it, and it stays null until something is
     * set.
     */
    @Bindable
    protected RequestCallPriceViewModel mVm;

    protected DialogRequestCallPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoading = tvLoading;
    }

    /**
     * The subclass implements this, and its setVariable also reaches it when given the vm id.
     */
    public abstract void setVm(@Nullable RequestCallPriceViewModel vm);

    @Nullable
    public RequestCallPriceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRequestCallPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is built, so the result comes back already
        // typed as this class.
        return ViewDataBinding.<DialogRequestCallPriceBinding>inflateInternal(inflater, R.layout.dialog_request_call_price, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRequestCallPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRequestCallPriceBinding>inflateInternal(inflater, R.layout.dialog_request_call_price, null, false, component);
    }

    @Deprecated
    public static DialogRequestCallPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from dialog_request_call_price, passing the
        // layout id so the matching binding class is chosen.
        return (DialogRequestCallPriceBinding) bind(component, view, R.layout.dialog_request_call_price);
    }
}
