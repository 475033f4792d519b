/*
 * Declares a typed holder for the item_fairy_board_style_avatar layout, with nine non-null child
 * views as public final fields. Static inflate and bind methods pass that layout id and
 * DataBindingUtil's default component to ViewDataBinding, which builds the concrete subclass and
 * returns it as this type. Nothing is bound from data, so callers set the text and images on these
 * fields themselves.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class ItemFairyBoardStyleAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final FrameLayout clickContainer;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout statusContainer;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    /**
     * Stores each argument into the field of the same position, so a subclass must pass the views
     * in exactly this order.
     */
    protected ItemFairyBoardStyleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, FrameLayout clickContainer, ImageView countryFlag, TextView countryText, TextView nameText, TextView priceText, LinearLayout statusContainer, ImageView statusIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.clickContainer = clickContainer;
        this.countryFlag = countryFlag;
        this.countryText = countryText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemFairyBoardStyleAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout params and the caller must add the
        // view.
        return ViewDataBinding.<ItemFairyBoardStyleAvatarBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_avatar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFairyBoardStyleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout params are not resolved against a container.
        return ViewDataBinding.<ItemFairyBoardStyleAvatarBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_avatar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFairyBoardStyleAvatarBinding bind(@NonNull View view) {
        // Expects a view inflated from item_fairy_board_style_avatar. The cast relies on the
        // layout id selecting this binding class.
        return (ItemFairyBoardStyleAvatarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fairy_board_style_avatar);
    }
}
