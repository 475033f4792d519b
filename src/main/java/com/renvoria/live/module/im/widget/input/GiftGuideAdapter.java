/*
 * A plain gift list adapter over a list handed in at construction. Each cell shows the gift image,
 * its value and a type icon, and every tap goes straight to the click callback with page index 0.
 * Unlike GiftAdapter, there is no selection, animation or vibration. The holder looks up content,
 * border, label and Lottie views, but binding touches only the image, the value and the type icon.
 */
package com.renvoria.live.module.im.widget.input;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.GiftItemClickCallback;

public class GiftGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and never copied. With no refresh method here, a caller that changes this
     * list must notify the adapter itself.
     */
    public List<CommodityResponse.Data> gifts;

    public GiftItemClickCallback itemClickCallback;

    public GiftGuideAdapter(Context context, List<CommodityResponse.Data> dataList) {
        this.gifts = dataList;
    }

    @Nullable
    public CommodityResponse.Data getItem(int position) {
        // Positions past the end or a null list return null instead of throwing.
        if (gifts != null && position < gifts.size()) {
            return gifts.get(position);
        }
        return null;
    }

    public GiftItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GuideViewHolder h = (GuideViewHolder) holder;
        final CommodityResponse.Data data = getItem(position);

        // Loads with the same cache and placeholder options as GiftAdapter, and the placeholder
        // also shows on error.
        ImageLoader.with(h.itemView.getContext())
                .load(data.getImage())
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.drawable.im_gift_placeholder)
                                .error(R.drawable.im_gift_placeholder)
                                .fitCenter())
                .into(h.giftImage);
        h.valueText.setText(String.valueOf(data.getValue()));
        h.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickCallback != null) {
                            // Page index is always 0 because this list has no pages. The position
                            // is the one this row was bound at.
                            itemClickCallback.onItemClickCallback(
                                    v, 0, "ACTION_CLICK_ITEM", data, position);
                        }
                    }
                });

        // Type icon precedence is voice, then live, then kind 1. Anything else clears the icon,
        // which matters for recycled rows.
        if (data.isVoice()) {
            h.typeIcon.setImageResource(R.drawable.im_ic_voice_gift);
        } else if (data.isLiveGift()) {
            h.typeIcon.setImageResource(R.drawable.im_ic_live_gift);
        } else if (data.getKind() == 1) {
            h.typeIcon.setImageResource(R.drawable.im_ic_random_gift);
        } else {
            h.typeIcon.setImageBitmap(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_gift_guide, parent, false);
        return new GuideViewHolder(view);
    }

    public void setItemClickCallback(GiftItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Non-static holder. contentView, selectBorder, labelView and lottieView are found here but
     * are not used by this adapter.
     */
    public class GuideViewHolder extends RecyclerView.ViewHolder {

        public ImageView giftImage;
        public TextView valueText, labelView;
        public LottieAnimationView lottieView;
        public View contentView, selectBorder;
        public ImageView typeIcon;

        public GuideViewHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.content);
            selectBorder = itemView.findViewById(R.id.select_border);
            giftImage = itemView.findViewById(R.id.gift_image);
            valueText = itemView.findViewById(R.id.value);
            labelView = itemView.findViewById(R.id.label);
            typeIcon = itemView.findViewById(R.id.icon);
            lottieView = itemView.findViewById(R.id.lottie_view);
        }
    }
}
