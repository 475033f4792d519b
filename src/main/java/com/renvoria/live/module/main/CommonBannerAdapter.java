/*
 * An adapter for the youth banner library. It inflates one image item for each banner page and
 * loads each banner's image into that item with Glide.
 */
package com.renvoria.live.module.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.databinding.ItemCommonBannerImageBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of server banners: one picture each; a tap goes to the banner listener.
 */
public class CommonBannerAdapter extends BannerAdapter<BannerResponse.Data, CommonBannerAdapter.BannerHolder> {

    public CommonBannerAdapter(List<BannerResponse.Data> datas) {
        super(datas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemCommonBannerImageBinding binding = ItemCommonBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The root gets MATCH_PARENT in both directions, which replaces the layout params from the
        // item layout, so each picture fills the whole banner page.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(binding);
    }

    @Override
    public void onBindView(BannerHolder holder, BannerResponse.Data data, int position, int size) {
        // The load is tied to this ImageView, so when a holder is reused, Glide replaces its
        // earlier request with the new banner's image.
        Glide.with(holder.binding.bannerImage).load(data.getImage()).into(holder.binding.bannerImage);
    }

    /**
     * Keeps the binding so onBindView reaches bannerImage directly, without a view lookup on each
     * bind.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        public final ItemCommonBannerImageBinding binding;

        public BannerHolder(@NonNull ItemCommonBannerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
