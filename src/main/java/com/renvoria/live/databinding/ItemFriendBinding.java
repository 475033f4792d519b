/*
 * Gives typed access to the views of the item_friend row: a title text, a ConstraintLayout, an
 * AvatarWithFrame, a country flag image, and age, country and name texts. A binding is created
 * either by inflating the layout through one of the inflate methods or by wrapping an existing
 * view with bind. The subclass resolves every view once, and the final fields keep those
 * references.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class ItemFriendBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AvatarWithFrame avatarView;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView nameText;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass the views
     * in exactly this order.
     */
    protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout contentLayout, AvatarWithFrame avatarView, ImageView countryFlag, TextView ageText, TextView countryText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.countryFlag = countryFlag;
        this.ageText = ageText;
        this.countryText = countryText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new root is added to root right away. When it is false,
        // root is only used to resolve layout parameters.
        return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters from the XML root are not applied.
        return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFriendBinding bind(@NonNull View view) {
        // Expects a view inflated from item_friend, because the cast to ItemFriendBinding relies
        // on it.
        return (ItemFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_friend);
    }
}
