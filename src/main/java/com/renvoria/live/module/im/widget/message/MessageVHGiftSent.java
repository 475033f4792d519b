/*
 * Holder for outgoing gift messages, built on the sent-row base, whose constructor inflates
 * item_chat_gift_sent_span into contentContainer2; the gift image, count and badge are found
 * there. Binding loads the image, shows an "xN " count above one, chooses a badge and may schedule
 * a three-stage pop 100 ms later. updateStatus is not overridden, so the inherited send-status
 * indicators still apply. A pending or running pop is dropped on rebind and on release.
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

public class MessageVHGiftSent extends MessageVHBaseSent {

    public ImageView giftImage;
    public ImageView typeIcon;
    public TextView countText;

    public ScaleAnimation scaleAnim;

    public MessageVHGiftSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        // These views come from the span layout, so the lookups go through contentContainer2
        // rather than contentContainer.
        giftImage = contentContainer2.findViewById(R.id.im_gift_image);
        countText = contentContainer2.findViewById(R.id.im_item_gift_count);
        typeIcon = contentContainer2.findViewById(R.id.im_gift_type_icon);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        // Removes a pop still waiting from an earlier bind before deciding whether to post a new
        // one.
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

            String count = "x" + giftEntity.num + " ";

            // Animates unless the message has a previous id and the shown count differs; countText
            // still carries the prior bind's text here, e.g. "x5 " shown against "x6 " now blocks
            // the pop, while "x6 " against "x6 " lets it play.
            boolean canAnim = true;
            if (message.preMsgId != null && !TextUtils.equals(count, countText.getText())) {
                canAnim = false;
            }

            // A count of 1 or less hides the label instead of showing "x1 ".
            if (giftEntity.num > 1) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(count);
            } else {
                countText.setVisibility(View.GONE);
            }



            if (canAnim) {
                giftImage.postDelayed(animRunnable, 100);
            }

            // The first match wins: voice badge, live-gift badge, kind 1 badge, else no badge.
            if (giftEntity.voice) {
                typeIcon.setImageResource(R.mipmap.ic_gift_list_item_voice);
            } else if (giftEntity.isLiveGift()) {
                typeIcon.setImageResource(R.mipmap.bag_gift_badge_icon);
            } else if (giftEntity.kind == 1) {
                typeIcon.setImageResource(R.mipmap.ic_gift_list_item_blind);
            } else {
                typeIcon.setImageBitmap(null);
            }


            // The tap asks for effect playback only for voice or live gifts whose effect file
            // already exists; otherwise nothing happens.
            contentContainer2.setOnClickListener(v -> {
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

    public Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            playAnim();
        }
    };


    /**
     * Lazily builds the first stage, 0 to 1 over 250 ms around the centre, and chains 1 to 0.8 and
     * then 0.8 to 1 at 150 ms each through end listeners, about 550 ms in all.
     */
    private void playAnim() {
        if (scaleAnim == null) {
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

                            // fillAfter on this last stage keeps the image at full size once the
                            // chain ends.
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

        giftImage.startAnimation(scaleAnim);
    }

    /**
     * Called from the base constructor before this class's fields exist, so it returns a constant
     * layout id.
     */
    @Override
    public int getSpanSize() {
        return R.layout.item_chat_gift_sent_span;
    }

    @Override
    public void release() {
        super.release();
        cancelAnim();
    }

    /**
     * Cancels the cached first stage, if it was built, and clears any stage still on the image.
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
