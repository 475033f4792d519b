/*
 * Declares the views of the item_random_match_history row, with the usual inflate and bind entry
 * points. The views are a Lottie call button, avatar, call-type, country-flag and online-status
 * images, delete and report containers, and age, country, name and time texts. The subclass
 * resolves all eleven views from the tree once and passes them to the constructor. Because the
 * fields are final, a binding stays tied to the tree it was created for, and reusing a row means
 * putting new data into these same views.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

public abstract class ItemRandomMatchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView btnCall;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCallType;

    @NonNull
    public final ImageView ivCountryFlag;

    @NonNull
    public final ImageView ivOnlineStatus;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutReport;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Eleven views follow the three ViewDataBinding arguments, and their order fixes which field
     * each one fills.
     */
    protected ItemRandomMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView btnCall, ImageView ivAvatar, ImageView ivCallType, ImageView ivCountryFlag, ImageView ivOnlineStatus, LinearLayout layoutDelete, LinearLayout layoutReport, TextView tvAge, TextView tvCountry, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.ivAvatar = ivAvatar;
        this.ivCallType = ivCallType;
        this.ivCountryFlag = ivCountryFlag;
        this.ivOnlineStatus = ivOnlineStatus;
        this.layoutDelete = layoutDelete;
        this.layoutReport = layoutReport;
        this.tvAge = tvAge;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the new row.
        return ViewDataBinding.<ItemRandomMatchHistoryBinding>inflateInternal(inflater, R.layout.item_random_match_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes of the XML root are not applied.
        return ViewDataBinding.<ItemRandomMatchHistoryBinding>inflateInternal(inflater, R.layout.item_random_match_history, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRandomMatchHistoryBinding bind(@NonNull View view) {
        // Expects a view inflated from item_random_match_history, because the cast depends on it.
        return (ItemRandomMatchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_random_match_history);
    }
}
