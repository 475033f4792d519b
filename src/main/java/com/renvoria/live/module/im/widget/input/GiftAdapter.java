/*
 * A grid adapter for one page of gifts that tracks a selected cell and animates it. Each instance
 * knows its page index. A tap on a cell that is not selected sends the page index and cell
 * position to the OnPageSelectChangedListener. setSelectPosition takes such a dispatched index and
 * position and decides whether this page now owns the selection. A tap on the selected cell of the
 * owning page fires the click callback, swaps the content for a Lottie effect and vibrates.
 * GiftViewHolder is an inner class that reads the adapter's selectPosition, interactive and light
 * fields to style and animate each cell.
 */
package com.renvoria.live.module.im.widget.input;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.umeng.analytics.MobclickAgent;
import com.renvoria.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.GiftItemClickCallback;
import unnamed.ScreenUtils;
import unnamed.OnPageSelectChangedListener;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CommodityResponse.Data> items = new ArrayList<>();

    /**
     * Index of the page this adapter renders. setSelectPosition compares it against the
     * dispatching index.
     */
    public int pageIndex;
    /**
     * Adapter position of the selected cell. It starts at 0, so cell 0 of page 0 is selected at
     * first.
     */
    public int selectPosition;
    /**
     * True while this page holds the selection. Only then does a tap fire the callback and the
     * selected cell animate.
     */
    public boolean interactive;
    public boolean light;
    public OnPageSelectChangedListener pageSelectDispatcher;
    public GiftItemClickCallback itemClickCallback;
    public Vibrator vibrator;

    public GiftAdapter(
            Context context, int pageIndex, boolean light, OnPageSelectChangedListener dispatcher) {
        this.pageIndex = pageIndex;
        // Only the first page starts out holding the selection.
        this.interactive = pageIndex == 0;
        this.light = light;
        this.pageSelectDispatcher = dispatcher;
    }

    /**
     * The Vibrator lookup is cached after first use. Any failure while vibrating is swallowed, so
     * a tap does not throw from here.
     */
    private void vibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // The pattern alternates off and on in milliseconds: wait 100, buzz 300, wait 200,
            // buzz 300. A repeat index of -1 plays it once.
            long[] p = {100, 300, 200, 300};
            vibrator.vibrate(p, -1);
        } catch (Exception e) {
            // ignore
        }
    }

    @Nullable
    public CommodityResponse.Data getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public GiftItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GiftViewHolder h = (GiftViewHolder) holder;
        final CommodityResponse.Data data = getItem(position);

        // Resets any Lottie effect or image pulse left on a recycled view before new data is
        // bound.
        h.showContent();
        // The same placeholder shows while the image loads and when it fails.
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
                v -> {
                    // A tap on the selected cell of the owning page sends the gift. Any other tap
                    // only moves the selection through the dispatcher.
                    if (this.interactive && h.getAdapterPosition() == selectPosition) {
                        if (itemClickCallback != null) {
                            itemClickCallback.onItemClickCallback(
                                    v, pageIndex, "ACTION_CLICK_ITEM", data, position);
                            // The send effect and the vibration run only when a click callback is
                            // set.
                            h.hideContent();
                            vibrate(h.itemView.getContext());
                        }
                    } else {
                        // Reports getAdapterPosition, the holder's current slot, rather than the
                        // position captured at bind time.
                        pageSelectDispatcher.dispatchPageSelectChanged(
                                pageIndex, h.getAdapterPosition());
                    }

                    // Every tap, whether it selects or sends, logs an analytics event. The type is
                    // 2 for voice, 1 for a live gift and 0 otherwise, and voice wins when both
                    // flags are set.
                    Map<String, String> eventParams = new HashMap<>();
                    eventParams.put("type", String.valueOf(data.isVoice() ? 2 : data.isLiveGift() ? 1 : 0));
                    MobclickAgent.onEvent(VideoChatApp.get(), "message_gift_click", eventParams);
                });

        // Applies selected or unselected styling on every bind, since a recycled view may carry
        // the other state.
        h.startAnimator();

        // Type icon precedence is voice, then live, then kind 1. Anything else clears the icon.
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
                        .inflate(R.layout.item_im_gift, parent, false);
        // Row height is half of the parent height minus 16dp, so two rows fill the grid. For
        // example, a 416px parent at density 2 gives (416 - 32) / 2 = 192px.
        view.getLayoutParams().height =
                (int) ((parent.getHeight() - ScreenUtils.dip2px(16.0f)) / 2.0f);
        return new GiftViewHolder(view);
    }

    /**
     * Replaces the items wholesale, and a null or empty list leaves the page empty.
     */
    public void refresh(List<CommodityResponse.Data> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickCallback(GiftItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * selectPosition is stored even when another page owns the selection, but it only affects
     * drawing while interactive is true.
     */
    public void setSelectPosition(int dispatchIndex, int position) {

        int old = selectPosition;
        selectPosition = position;

        // The old cell needs a redraw only if this page held the selection, since otherwise it
        // showed no highlight.
        if (interactive) {
            notifyItemChanged(old);
        }

        // Setting interactive after notifyItemChanged still works, because the rebind runs on a
        // later layout pass. For example, a dispatch from page 1 at position 3 turns page 0
        // non-interactive and redraws its old cell, while page 1 redraws cell 3 and becomes
        // interactive.
        if (dispatchIndex == pageIndex) {
            notifyItemChanged(position);
            interactive = true;
        } else {
            interactive = false;
        }
    }

    /**
     * Not static, so each holder reads the adapter's light, interactive and selectPosition fields
     * directly.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView giftImage;
        public TextView valueText, labelView;
        public LottieAnimationView lottieView;
        public View contentView, selectBorder;
        public AnimatorSet imageAnimator, scaleAnimator;
        public ImageView typeIcon;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.content);

            selectBorder = itemView.findViewById(R.id.select_border);

            giftImage = itemView.findViewById(R.id.gift_image);
            valueText = itemView.findViewById(R.id.value);
            labelView = itemView.findViewById(R.id.label);
            typeIcon = itemView.findViewById(R.id.icon);
            lottieView = itemView.findViewById(R.id.lottie_view);

            // Dark styling: white value text, a dark-background select border and a bold label.
            if (!light) {
                valueText.setTextColor(Color.WHITE);
                selectBorder.setBackgroundResource(R.drawable.im_gift_select_border_with_dark_bg);
                labelView.getPaint().setFakeBoldText(true);
            }
        }

        /**
         * Stops the image pulse and resets its scale before the static content is shown again.
         */
        private void showContent() {
            if (imageAnimator != null) {
                imageAnimator.cancel();
                giftImage.setScaleX(1);
                giftImage.setScaleY(1);
            }
            contentView.setVisibility(View.VISIBLE);
            lottieView.setVisibility(View.GONE);
        }

        /**
         * Replaces the content with the Lottie effect. When the effect ends, the content comes
         * back, the selection animation restarts, and the listener is removed so it does not fire
         * on later plays.
         */
        private void hideContent() {
            if (imageAnimator != null) {
                imageAnimator.cancel();
                giftImage.setScaleX(1);
                giftImage.setScaleY(1);
            }
            contentView.setVisibility(View.GONE);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
            lottieView.addAnimatorListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            showContent();
                            startAnimator();
                            lottieView.removeAllAnimatorListeners();
                        }
                    });
        }

        /**
         * Listeners are removed before cancel, because cancel also runs onAnimationEnd, which
         * would otherwise start a second image pulse.
         */
        private void startAnimator() {
            if (scaleAnimator != null) {
                scaleAnimator.removeAllListeners();
                scaleAnimator.cancel();
            }

            if (imageAnimator != null) {
                imageAnimator.removeAllListeners();
                imageAnimator.cancel();
            }

            // The selected cell grows to 1.17 and settles at 1.1 over 200ms. If it finishes
            // without being cancelled, the image starts its looping pulse.
            if (interactive && selectPosition == getAdapterPosition()) {
                selectBorder.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.VISIBLE);

                ObjectAnimator scaleXAnimator =
                        ObjectAnimator.ofFloat(
                                itemView, "scaleX", new float[] {1.0f, 1.17f, 1.1f});
                ObjectAnimator scaleYAnimator =
                        ObjectAnimator.ofFloat(
                                itemView, "scaleY", new float[] {1.0f, 1.17f, 1.1f});
                scaleAnimator = new AnimatorSet();
                scaleAnimator.playTogether(scaleXAnimator, scaleYAnimator);
                scaleAnimator.setDuration(200);
                scaleAnimator.setInterpolator(new LinearInterpolator());
                scaleAnimator.addListener(
                        new AnimatorListenerAdapter() {
                            // AnimatorSet.cancel calls onAnimationEnd after onAnimationCancel.
                            // This flag keeps a cancelled grow from starting the pulse.
                            private boolean isCanceled;

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                                isCanceled = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (!isCanceled) {
                                    startImageScaleAnimator();
                                }
                            }
                        });
                scaleAnimator.start();
            } else {
                // An unselected cell clears any scale left by earlier animations on both the cell
                // and its image.
                selectBorder.setVisibility(View.INVISIBLE);
                labelView.setVisibility(View.GONE);
                itemView.setScaleX(1f);
                itemView.setScaleY(1f);
                giftImage.setScaleX(1f);
                giftImage.setScaleY(1f);
            }
        }

        /**
         * The image pulses from 1.0 to 1.2 and back without end, each leg lasting 1000ms. It stops
         * only through cancel in showContent, hideContent or startAnimator.
         */
        private void startImageScaleAnimator() {
            ObjectAnimator scaleXAnimator =
                    ObjectAnimator.ofFloat(giftImage, "scaleX", new float[] {1.0f, 1.2f});
            ObjectAnimator scaleYAnimator =
                    ObjectAnimator.ofFloat(giftImage, "scaleY", new float[] {1.0f, 1.2f});

            scaleXAnimator.setRepeatCount(-1);
            scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(-1);
            scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

            imageAnimator = new AnimatorSet();
            imageAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            imageAnimator.setDuration(1000);
            imageAnimator.setInterpolator(new LinearInterpolator());
            imageAnimator.start();
        }
    }
}
