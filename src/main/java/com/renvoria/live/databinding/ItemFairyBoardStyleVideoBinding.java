/*
 * Declares a typed holder for the item_fairy_board_style_video layout, with nine non-null child
 * views as public final fields set once by the constructor. Static factories inflate or bind that
 * layout through ViewDataBinding with DataBindingUtil's default component and return the concrete
 * subclass as this type. No bindable variable exists, so callers fill the views directly.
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

public abstract class ItemFairyBoardStyleVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout clickContainer;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView coverImage;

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
     * Each parameter is stored into the field at the same position. Subclasses must keep this
     * order, or views land in the wrong fields.
     */
    protected ItemFairyBoardStyleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout clickContainer, ImageView countryFlag, TextView countryText, ImageView coverImage, TextView nameText, TextView priceText, LinearLayout statusContainer, ImageView statusIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickContainer = clickContainer;
        this.countryFlag = countryFlag;
        this.countryText = countryText;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemFairyBoardStyleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view joins root immediately; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemFairyBoardStyleVideoBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFairyBoardStyleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ItemFairyBoardStyleVideoBinding>inflateInternal(inflater, R.layout.item_fairy_board_style_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFairyBoardStyleVideoBinding bind(@NonNull View view) {
        // The view must come from item_fairy_board_style_video. The layout id selects the binding
        // class, which makes the cast hold.
        return (ItemFairyBoardStyleVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fairy_board_style_video);
    }
}
