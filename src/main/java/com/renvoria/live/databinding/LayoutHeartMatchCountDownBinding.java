/*
 * Typed access to the heart match countdown layout: btnVip plus separate tvHour, tvMinute and
 * tvSecond text views, all assigned once in the protected constructor. The static inflate and bind
 * methods tie the binding to R.layout.layout_heart_match_count_down with the default component.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

public abstract class LayoutHeartMatchCountDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnVip;

    /**
     * Hours, minutes and seconds sit in separate views, so the caller sets each part on its own.
     */
    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvSecond;

    /**
     * Arguments after _localFieldCount must arrive in field order, since each is stored straight
     * into the field of the same position.
     */
    protected LayoutHeartMatchCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnVip, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVip = btnVip;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @NonNull
    public static LayoutHeartMatchCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHeartMatchCountDownBinding>inflateInternal(inflater, R.layout.layout_heart_match_count_down, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHeartMatchCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutHeartMatchCountDownBinding>inflateInternal(inflater, R.layout.layout_heart_match_count_down, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHeartMatchCountDownBinding bind(@NonNull View view) {
        return (LayoutHeartMatchCountDownBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_heart_match_count_down);
    }
}
