/*
 * Holder for received gift messages. On bind it loads the gift image, shows an "xN " count when
 * more than one was sent, picks a type badge and, when allowed, schedules a scale "pop" 100 ms
 * later. The pop is a chain of three ScaleAnimations started from playAnim through nested end
 * listeners, reusing one first stage that is built lazily. Binding removes a pending pop first and
 * release cancels a running one, so a recycled holder does not animate for a stale message.
 */
package com.renvoria.live.module.im.widget.message;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.renvoria.live.R;

import unnamed.GiftResourceManager;
import unnamed.ImageLoader;

public class MessageVHGiftRecv extends MessageVHBaseRecv {

    public ImageView giftImage;
    public ImageView typeIcon;
    public TextView countText;

    /**
     * Built on the first playAnim call and reused afterwards; the two later stages are created
     * fresh each time.
     */
    public ScaleAnimation scaleAnim;


    public MessageVHGiftRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        giftImage = messageContainer.findViewById(R.id.im_gift_image);
        countText = messageContainer.findViewById(R.id.im_item_gift_count);
        typeIcon = messageContainer.findViewById(R.id.im_gift_type_icon);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        // Drops a pop still queued from an earlier bind of this recycled holder before a new one
        // may be posted.
        giftImage.removeCallbacks(animRunnable);

        // 礼物图
        if (message.extensionData instanceof MsgGiftEntity) {
            final MsgGiftEntity giftEntity = (MsgGiftEntity) message.extensionData;
            final ImageView imageView = giftImage;

            ImageLoader
                    .with(imageView.getContext())
                    .load(giftEntity.image)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .fitCenter())
                    .into(imageView);

            // The trailing space is part of the string compared below, e.g. num 3 gives "x3 ".
            String count = "x" + giftEntity.num + " ";

            boolean canAnim = true;
            // setText runs after this check, so getText() still holds the previous bind's text.
            // With a previous message id set, a changed count skips the pop, e.g. "x2 " shown and
            // "x3 " now. When num is 1 or less the text is hidden but not replaced, so the older
            // string stays for the next comparison.
            if (message.preMsgId != null && !TextUtils.equals(count, countText.getText())) {
                canAnim = false;
            }

            if (giftEntity.num > 1) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(count);
            } else {
                countText.setVisibility(View.GONE);
            }

            if (canAnim) {
                giftImage.postDelayed(animRunnable, 100);
            }

            // Badge priority: voice first, then live gift, then kind 1; otherwise the badge is
            // cleared.
            if (giftEntity.voice) {
                typeIcon.setImageResource(R.mipmap.ic_gift_list_item_voice);
            } else if (giftEntity.isLiveGift()) {
                typeIcon.setImageResource(R.mipmap.bag_gift_badge_icon);
            } else if (giftEntity.kind == 1) {
                typeIcon.setImageResource(R.mipmap.ic_gift_list_item_blind);
            } else {
                typeIcon.setImageBitmap(null);
            }

            messageContainer.setOnClickListener(v -> {
                // Only voice or live gifts react, and only when a click callback exists and
                // GiftResourceManager returns an existing file for giftEntity.effect.
                if (giftEntity.voice || giftEntity.isLiveGift()) {
                    if (null != adapter && null != adapter.getItemClickCallback()) {
                        if (GiftResourceManager.get().getGiftFile(giftEntity.effect).exists()) {
                            adapter.getItemClickCallback().onItemClickCallback(v, "ACTION_CLICK_GIFT_EFFECT_PLAY", message, position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Posted with postDelayed and removed by reference in bindView, so it must stay this same
     * instance.
     */
    public Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            playAnim();
        }
    };


    private void playAnim() {
        if (scaleAnim == null) {
            // Stage one grows the image from 0 to full size around its centre in 250 ms; fillAfter
            // keeps each stage's final scale.
            scaleAnim = new ScaleAnimation(
                    0, 1,
                    0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            );
            scaleAnim.setDuration(250);
            scaleAnim.setRepeatCount(0);
            scaleAnim.setRepeatMode(0);
            scaleAnim.setFillAfter(true);
            scaleAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Stage two shrinks from 1 to 0.8 in 150 ms, and its end starts stage three
                    // back to 1 in 150 ms, so the whole pop lasts 250 + 150 + 150 = 550 ms.
                    Animation anim = new ScaleAnimation(
                            1, 0.8f,
                            1, 0.8f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                    );
                    anim.setDuration(150);
                    anim.setRepeatCount(0);
                    anim.setRepeatMode(0);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            Animation anim = new ScaleAnimation(
                                    0.8f, 1,
                                    0.8f, 1,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                            );
                            anim.setDuration(150);
                            anim.setRepeatCount(0);
                            anim.setRepeatMode(0);
                            anim.setFillAfter(true);

                            giftImage.startAnimation(anim);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    giftImage.startAnimation(anim);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // Restarting the reused first stage replays the whole chain, because its listener builds
        // the later stages again.
        giftImage.startAnimation(scaleAnim);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_gift_recv;
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_gift_recv_span;
    }

    /**
     * Left empty, so status changes leave this row unchanged.
     */
    @Override
    public void updateStatus(IMMessage message) {

    }

    @Override
    public void release() {
        super.release();
        cancelAnim();
    }

    /**
     * Cancels the first stage if it was ever built and clears whichever stage is attached to the
     * image.
     */
    private void cancelAnim() {
        if (scaleAnim != null) {
            scaleAnim.cancel();
        }
        if (giftImage != null) {
            giftImage.clearAnimation();
        }
    }
}
