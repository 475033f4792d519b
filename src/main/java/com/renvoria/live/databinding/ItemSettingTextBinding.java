/*
 * Exposes a settings row through four views: a title, a value text, an arrow image and its inner
 * ConstraintLayout. They are obtained by inflating item_setting_text or by binding a view already
 * inflated from it. The fields are final and are set once by the protected constructor from the
 * subclass's view lookup.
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

public abstract class ItemSettingTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * _localFieldCount is handed to the base class as the number of observable fields the binding
     * tracks.
     */
    protected ItemSettingTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayout, ImageView arrowImage, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSettingTextBinding>inflateInternal(inflater, R.layout.item_setting_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemSettingTextBinding>inflateInternal(inflater, R.layout.item_setting_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingTextBinding bind(@NonNull View view) {
        // Uses the default component, and the cast gives the caller this row's type without
        // needing the concrete class.
        return (ItemSettingTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_setting_text);
    }
}
