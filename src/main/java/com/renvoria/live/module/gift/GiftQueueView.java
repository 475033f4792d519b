/*
 * addData filters messages into a first-in, first-out queue. playNext takes one gift, shows its
 * banner and/or starts its effect, and posts finishCurrent after the longer of the two times.
 * finishCurrent hides both and calls playNext again. The playing flag ensures only one such chain
 * of posted callbacks runs. State is unsynchronized and views are touched directly, so calls
 * belong on the main thread.
 */
package com.renvoria.live.module.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renvoria.live.databinding.LiveGiftCommonViewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.GiftResourceManager;
import unnamed.ImageLoader;

/**
 * Plays gift messages one after another over a screen. In a live call every gift shows a banner
 * (image, name, count); a gift whose effect file is stored also plays the effect. In a chat only
 * effects are played, since the chat row already shows the gift.
 */
public class GiftQueueView extends FrameLayout {

    /**
     * Display times in ms; when a gift has both a banner and an effect, the longer time wins.
     */
    private static final long BANNER_MILLIS = 2500L;
    private static final long EFFECT_MILLIS = 3000L;

    private final Queue<IMMessage> queue = new ArrayDeque<>();
    private LiveGiftCommonViewBinding bannerBinding;
    private SVGAImageView effectView;
    private boolean live;
    private boolean playing;
    /**
     * One shared Runnable, so onDetachedFromWindow can cancel the pending finish with
     * removeCallbacks.
     */
    private final Runnable finishCurrent = () -> {
        bannerBinding.getRoot().setVisibility(GONE);
        effectView.stopAnimation(true);
        effectView.setVisibility(GONE);
        playNext();
    };

    public GiftQueueView(Context context) {
        this(context, null);
    }

    public GiftQueueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerBinding = LiveGiftCommonViewBinding.inflate(LayoutInflater.from(context), this, true);
        bannerBinding.getRoot().setVisibility(GONE);
        effectView = new SVGAImageView(context);
        effectView.setVisibility(GONE);
        addView(effectView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static GiftQueueView createAndAddTo(ViewGroup container, boolean live) {
        GiftQueueView view = new GiftQueueView(container.getContext());
        // Set after construction, so an instance inflated from XML keeps false and runs in chat
        // mode.
        view.live = live;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void addData(IMMessage message) {
        // Messages whose extension data is not a gift are ignored.
        if (!(message.extensionData instanceof MsgGiftEntity)) {
            return;
        }
        // In chat mode a gift without a stored effect file is dropped; live mode queues every
        // gift, because each one gets a banner.
        if (!live && effectFile((MsgGiftEntity) message.extensionData) == null) {
            return;
        }
        queue.add(message);
        // While a gift is showing, the pending finishCurrent picks up the new message later.
        if (!playing) {
            playNext();
        }
    }

    private static File effectFile(MsgGiftEntity gift) {
        // Gifts that are not live gifts never have an effect, so in chat mode they are never
        // queued.
        if (!gift.isLiveGift()) {
            return null;
        }
        File file = GiftResourceManager.get().getGiftFile(gift.effect);
        // Returns null while the effect file is not on disk, so the gift shows without an effect.
        return file.exists() ? file : null;
    }

    private void playNext() {
        IMMessage message = queue.poll();
        // An empty queue ends the chain; the next addData starts it again.
        if (message == null) {
            playing = false;
            return;
        }
        playing = true;
        MsgGiftEntity gift = (MsgGiftEntity) message.extensionData;
        // Example: live mode with a playable effect gives max(2500, 3000) = 3000 ms; live mode
        // without an effect gives 2500 ms; chat mode with an effect gives 3000 ms.
        long duration = 0;
        if (live) {
            bannerBinding.giftNameText.setText(gift.name);
            String count = "x" + gift.num;
            bannerBinding.giftCountText.setText(count);
            bannerBinding.giftCountStroke.setText(count);
            ImageLoader.with(bannerBinding.giftImage).load(gift.image).into(bannerBinding.giftImage);
            bannerBinding.getRoot().setVisibility(VISIBLE);
            duration = BANNER_MILLIS;
        }
        File effect = effectFile(gift);
        // True only means parsing started; if parsing later fails, the effect stays hidden but the
        // 3000 ms still elapse.
        if (effect != null && playEffect(effect)) {
            duration = Math.max(duration, EFFECT_MILLIS);
        }
        postDelayed(finishCurrent, duration);
    }

    private boolean playEffect(File file) {
        try {
            // Parsing completes asynchronously; the effect view is shown only in onComplete.
            new SVGAParser(getContext()).parse(new FileInputStream(file), file.getName(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    effectView.setImageDrawable(new SVGADrawable(videoItem));
                    effectView.setVisibility(VISIBLE);
                    effectView.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, true);
        } catch (IOException e) {
            // An effect file that cannot be opened counts as no effect, so in chat mode the
            // duration stays 0 and the next gift follows at once.
            return false;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending finish, drops queued gifts and resets playing, so a later addData
        // starts a fresh chain.
        removeCallbacks(finishCurrent);
        queue.clear();
        playing = false;
    }
}
