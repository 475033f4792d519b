/*
 * Holds typed references to the switch and the title text of a settings row. It offers two ways to
 * obtain them: inflating the item_setting_switch layout, or binding a view already inflated from
 * it, each through the default binding component. The concrete subclass supplies the views through
 * the protected constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class ItemSettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TextView titleText;

    protected ItemSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSettingSwitchBinding>inflateInternal(inflater, R.layout.item_setting_switch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container. Use
        // the three-argument form when the row is added to a list or another parent.
        return ViewDataBinding.<ItemSettingSwitchBinding>inflateInternal(inflater, R.layout.item_setting_switch, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettingSwitchBinding bind(@NonNull View view) {
        return (ItemSettingSwitchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_setting_switch);
    }
}
