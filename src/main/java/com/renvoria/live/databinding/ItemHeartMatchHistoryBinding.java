/*
 * Holds the views of the item_heart_match_history row, plus a bindable HeartHistoryViewModel. The
 * views are a rounded avatar, delete, like and start-chat icons, and texts for age, country, time
 * and name. Callers obtain the binding through inflate or bind, then hand it a view model with
 * setVm. The concrete subclass implements setVm, while getVm returns whatever is currently held in
 * mVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.HeartHistoryViewModel;

public abstract class ItemHeartMatchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivStartChat;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView nameText;

    /**
     * Nothing in this class assigns this field, so its value comes from the subclass's setVm.
     */
    @Bindable
    protected HeartHistoryViewModel mVm;

    /**
     * The view order here fixes which field each view ends up in.
     */
    protected ItemHeartMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarView, ImageView ivDelete, ImageView ivLike, ImageView ivStartChat, TextView tvAge, TextView countryText, TextView tvTime, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.ivDelete = ivDelete;
        this.ivLike = ivLike;
        this.ivStartChat = ivStartChat;
        this.tvAge = tvAge;
        this.countryText = countryText;
        this.tvTime = tvTime;
        this.nameText = nameText;
    }

    public abstract void setVm(@Nullable HeartHistoryViewModel vm);

    @Nullable
    public HeartHistoryViewModel getVm() {
        // Returns the stored field as it is, null included.
        return mVm;
    }

    @NonNull
    public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemHeartMatchHistoryBinding>inflateInternal(inflater, R.layout.item_heart_match_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemHeartMatchHistoryBinding>inflateInternal(inflater, R.layout.item_heart_match_history, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeartMatchHistoryBinding bind(@NonNull View view) {
        // Assumes the view was inflated from item_heart_match_history.
        return (ItemHeartMatchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_heart_match_history);
    }
}
