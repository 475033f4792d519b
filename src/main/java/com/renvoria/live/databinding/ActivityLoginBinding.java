/*
 * Declares the binding type for the login layout. It exposes four TextViews, a ProgressBar and a
 * RegisterViewModel variable. The concrete subclass supplies the views through the constructor and
 * implements setVm, and the static factories all end in ViewDataBinding calls with
 * R.layout.activity_login.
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
import com.renvoria.live.R;
import com.renvoria.live.module.login.register.RegisterViewModel;

/**
 * Data binding for activity_login.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * The five view fields are final and are set once by the constructor from the subclass's
     * mapped views, so they never change for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView fastLogin;

    @NonNull
    public final android.widget.TextView googleLogin;

    @NonNull
    public final android.widget.TextView facebookLogin;

    @NonNull
    public final android.widget.TextView registerLink;

    @NonNull
    public final android.widget.ProgressBar progressBar;


    @Bindable
    protected RegisterViewModel mVm;

    /**
     * The parameter order must match the order in which the subclass passes its mapped slots 1 to
     * 5. The super call comes first, as Java requires, and the view fields are assigned after it.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView fastLogin,
            android.widget.TextView googleLogin,
            android.widget.TextView facebookLogin,
            android.widget.TextView registerLink,
            android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastLogin = fastLogin;
        this.googleLogin = googleLogin;
        this.facebookLogin = facebookLogin;
        this.registerLink = registerLink;
        this.progressBar = progressBar;
    }

    /**
     * Left abstract so the concrete binding decides what setting the model triggers.
     */
    public abstract void setVm(@Nullable RegisterViewModel vm);

    @Nullable
    public RegisterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to its hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Expects the root view inflated from activity_login.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, with root and attachToRoot passed through unchanged.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind to this type, and the view must come from
        // activity_login.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
