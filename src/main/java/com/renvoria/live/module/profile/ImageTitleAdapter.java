/*
 * Fills the pages of the profile VIP carousel from a list of ProfileBannerItem. onCreateHolder
 * inflates one page layout, and the holder looks up its image, title and subtitle views once.
 * onBindView then writes the item's title and subtitle and sets its icon resource as the title's
 * start drawable. Click handling is not done here; ProfileActivity attaches it through
 * setOnBannerListener.
 */
package com.renvoria.live.module.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.ui.widget.LastSpacingTextView;
import com.youth.banner.adapter.BannerAdapter;
import com.renvoria.live.R;

import java.util.List;

import unnamed.ProfileBannerItem;
import unnamed.ViewUtils;

/**
 * 个人中心banner
 */
public class ImageTitleAdapter extends BannerAdapter<ProfileBannerItem, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<ProfileBannerItem> mData) {
        super(mData);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(2131492917, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, ProfileBannerItem data, int position, int size) {
        holder.title.setText(data.title);
        holder.subtitle.setText(data.subtitle);
        ViewUtils.setDrawableStart(holder.title, data.iconRes);
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LastSpacingTextView title;
        public TextView subtitle;

        /**
         * The ids must exist in the inflated page layout; a missing one leaves a null field, and
         * onBindView would then fail on it.
         */
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.title = (LastSpacingTextView) view.findViewById(R.id.titleView);
            this.subtitle = (TextView) view.findViewById(R.id.subtitleView);
        }
    }
}
