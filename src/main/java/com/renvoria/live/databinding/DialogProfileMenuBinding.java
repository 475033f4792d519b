/*
 * Gives typed access to the profile menu's close icon, four setting rows with their switches, and
 * three text views, along with static factories that inflate or bind dialog_profile_menu. The
 * runtime builds the concrete subclass, which finds each view by id and hands the views to the
 * constructor in a fixed order. The fields are final, so they are set once and last for the
 * binding's lifetime. The layout has no variables, so callers work with the views directly, for
 * example by reading or toggling the switches.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for dialog_profile_menu.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogProfileMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * Each row field is separate from the switch field with the matching name, so a listener
     * attached to one is not attached to the other.
     */
    @NonNull
    public final RelativeLayout rlAutoTranslation;

    @NonNull
    public final RelativeLayout rlMyFavorite;

    @NonNull
    public final RelativeLayout rlOnlineNotification;

    @NonNull
    public final RelativeLayout rlReport;

    /**
     * A SwitchCompat, so its state is read and changed with isChecked and setChecked.
     */
    @NonNull
    public final SwitchCompat swAutoTranslation;

    @NonNull
    public final SwitchCompat swMyFavorite;

    @NonNull
    public final SwitchCompat swOnlineNotification;

    @NonNull
    public final TextView tvAutoTranslationDes;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvDelete;

    /**
     * The argument order must match the subclass's casts of bindings[1] to bindings[11]; swapping
     * two arguments of the same type would still compile but attach the wrong view.
     */
    protected DialogProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , RelativeLayout rlAutoTranslation
            , RelativeLayout rlMyFavorite
            , RelativeLayout rlOnlineNotification
            , RelativeLayout rlReport
            , SwitchCompat swAutoTranslation
            , SwitchCompat swMyFavorite
            , SwitchCompat swOnlineNotification
            , TextView tvAutoTranslationDes
            , TextView tvBlock
            , TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rlAutoTranslation = rlAutoTranslation;
        this.rlMyFavorite = rlMyFavorite;
        this.rlOnlineNotification = rlOnlineNotification;
        this.rlReport = rlReport;
        this.swAutoTranslation = swAutoTranslation;
        this.swMyFavorite = swMyFavorite;
        this.swOnlineNotification = swOnlineNotification;
        this.tvAutoTranslationDes = tvAutoTranslationDes;
        this.tvBlock = tvBlock;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProfileMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogProfileMenuBinding>inflateInternal(inflater, R.layout.dialog_profile_menu, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with no parent and no attach.
        return ViewDataBinding.<DialogProfileMenuBinding>inflateInternal(inflater, R.layout.dialog_profile_menu, null, false, component);
    }

    @Deprecated
    public static DialogProfileMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a ViewDataBinding, so the result is narrowed with a
        // cast.
        return (DialogProfileMenuBinding) bind(component, view, R.layout.dialog_profile_menu);
    }
}
