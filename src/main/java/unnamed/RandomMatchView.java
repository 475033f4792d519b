/*
 * Shows a full-screen random-match overlay by adding an inflated layout to a parent view, and
 * removes it again. startMatch attaches the overlay, loads the current user's avatar and either
 * shows a ready ad or caches one; stopMatch detaches it and can prefetch the next ad.
 * setMatchStatus(RUNNING) starts two handler loops, one for the status-text dots and one for the
 * rotating hints, and records the start time. setMatchedUser then loads the peer's avatar and
 * switches the status text. scheduleConnectedCallback reports the peer and elapsed time, stops
 * both loops and leaves a reset for the next onStart or onStop. Whether the root has a parent
 * (isShow) gates most of these calls.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.renvoria.live.R;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.LayoutRandomMatchingBinding;

import java.util.Random;

/**
 * Serves as the Glide listener only for the matched user's avatar load, passing the result to
 * onLoadStatus.
 */
public class RandomMatchView implements RequestListener<Drawable> {
    /**
     * A no-argument Handler binds to the looper of the constructing thread. Every post and
     * removeCallbacks for the loops goes through this one instance.
     */
    public Handler handler = new Handler();
    public LayoutRandomMatchingBinding binding;
    public ViewGroup parentView;
    public String[] hintTexts;
    public String matchingText;
    public RandomMatchEntity matchedUser;
    /**
     * A value of 1 selects native ads. Any other value, including the default 0 when the user
     * config is null, selects native banner ads.
     */
    public int matchAdType;
    public int nativeAdState;

    public RandomMatchView(@NonNull ViewGroup parentView) {
        this.parentView = parentView;
        // attachToParent is false, so the root stays detached until startMatch adds it. isShow
        // depends on that.
        binding = LayoutRandomMatchingBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView, false);
        hintTexts = parentView.getContext().getResources().getStringArray(R.array.random_match_hint_texts);
        initView();
        UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
        if (config != null) {
            matchAdType = config.getMatchAdType();
        }
    }

    private void initView() {
        binding.image.setOnClickListener(v -> {
            if (backPressListener != null) {
                backPressListener.onBackPress();
            }
        });
        binding.secondAvatar.getAvatarView().setBorderColor(Color.WHITE);
        // Converts a 2dp border into pixels for the current screen density.
        binding.secondAvatar.getAvatarView().setBorderWidth(ScreenUtils.dip2px(2.0F));
        binding.avatar.getAvatarView().setBorderColor(Color.WHITE);
        binding.avatar.getAvatarView().setBorderWidth(ScreenUtils.dip2px(2.0F));
        // secondAvatar shows the current user, whose avatar startMatch loads. Its frame follows
        // the local VIP flag.
        binding.secondAvatar.setAvatarFrameVisible(LocalDataSourceImpl.getInstance().isVipUser());
    }

    /**
     * Puts a native banner ad into adLimitLayout. On show it hides nameText and priceText and
     * counts the impression. On failure it makes them visible again. A click loads a replacement
     * through reloadAd.
     */
    private void showNativeBannerDirect() {
        AdManager.getInstance().showNativeBannerAd(
                "YOUR_NATIVE_BANNER_AD_UNIT_ID",
                1,
                binding.adLimitLayout,
                new AdListener() {
                    @Override
                    public void onClick() {
                        super.onClick();
                        reloadAd();
                    }

                    @Override
                    public void onFailed(boolean notFill) {
                        super.onFailed(notFill);
                        binding.nameText.setVisibility(View.VISIBLE);
                        binding.priceText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow() {
                        super.onShow();
                        GenderGuideConfig.get().addRandomMatchAdShowCount();
                        GenderGuideConfig.get().updateRandomMatchAdShowTime();
                        binding.nameText.setVisibility(View.INVISIBLE);
                        binding.priceText.setVisibility(View.INVISIBLE);
                    }
                }
        );
    }

    /**
     * Same flow as showNativeBannerDirect, but for a full native ad with no extra count argument.
     */
    private void showNativeDirect() {
        AdManager.getInstance().showNativeAd(
                "YOUR_NATIVE_AD_UNIT_ID",
                binding.adLimitLayout,
                new AdListener() {
                    @Override
                    public void onClick() {
                        super.onClick();
                        reloadAd();
                    }

                    @Override
                    public void onFailed(boolean notFill) {
                        super.onFailed(notFill);
                        binding.nameText.setVisibility(View.VISIBLE);
                        binding.priceText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow() {
                        super.onShow();
                        GenderGuideConfig.get().addRandomMatchAdShowCount();
                        GenderGuideConfig.get().updateRandomMatchAdShowTime();
                        binding.nameText.setVisibility(View.INVISIBLE);
                        binding.priceText.setVisibility(View.INVISIBLE);
                    }
                }
        );
    }

    /**
     * Attachment is read from the view tree rather than a flag, so a removal made by any caller
     * also counts as hidden.
     */
    public boolean isShow() {
        return binding.getRoot().getParent() != null;
    }

    /**
     * stopMatch does not cancel the two loops, so they are removed here as well.
     */
    public void onDestroy() {
        stopMatch();
        handler.removeCallbacks(dotsAnimator);
        handler.removeCallbacks(hintSwitcher);
    }

    /**
     * A one-shot deferred task that scheduleConnectedCallback sets to resetMatchViews. It runs at
     * the next onStart or onStop only while the overlay is attached, then clears. If the overlay
     * is detached, it stays pending.
     */
    public Runnable pendingAction;

    public void onStart() {
        if (isShow() && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public void onStop() {
        if (isShow() && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Returns true, consuming the back press, only when the overlay was attached and has now been
     * removed.
     */
    public boolean handleOnBackPressed() {
        if (isShow()) {
            stopMatch();
            return true;
        }
        return false;
    }

    /**
     * Set when matching starts and subtracted in scheduleConnectedCallback. For example, a start
     * of 10000 and a connection at 13500 give a spentTime of 3500 in Clock's units.
     */
    public long matchStartTime;

    public void startMatch() {
        // This guard stops a double add and keeps the two increase calls balanced by the decrease
        // calls in stopMatch.
        if (isShow()) return;
        FloatMediaCallManager.getInstance().increase();
        FloatMediaCallManager.getInstance().imIncrease();
        parentView.addView(binding.getRoot());
        // Divider height is the status bar height plus 20dp. The cast requires the parent's
        // context to be an Activity.
        binding.divider.getLayoutParams().height = StatusBarHelper.getStatusBarHeight((Activity) parentView.getContext()) + DisplayUtils.dp2px(20.0F);

        EventBus.getDefault().sendNoMsg("token_on_match_page_show");
        // second avatar
        try {
            Glide.with(binding.secondAvatar.getAvatarView())
                    .load(CountryUtils.getSmallAvatar(LocalDataSourceImpl.getInstance().getUserInfo().getAvatar()))
                    .transform(new AvatarTransform())
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(binding.secondAvatar.getAvatarView());
        } catch (Exception e) {
            LogUtils.e(e);
        }

        resetMatchViews();
        // An earlier ad's onShow may have left these invisible.
        binding.nameText.setVisibility(View.VISIBLE);
        binding.priceText.setVisibility(View.VISIBLE);
        // removeAllViewsInLayout drops the previous ad views without requesting a new layout pass.
        if (binding.adLimitLayout.getChildCount() > 0)
            binding.adLimitLayout.removeAllViewsInLayout();
        // With a cached ad ready, it is shown now. Otherwise caching starts and this call shows no
        // ad.
        if (LocalDataSourceImpl.getInstance().isRandomMatchAdEnable()) {
            if (matchAdType == 1) {
                if (AdManager.getInstance().hasNativeAd("YOUR_NATIVE_AD_UNIT_ID")) {
                    showNativeDirect();
                } else {
                    AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID");
                }
            } else {
                if (AdManager.getInstance().hasNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
                    showNativeBannerDirect();
                } else {
                    AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 1);
                }
            }
        }

    }

    /**
     * Reverses startMatch's attach and counter calls. It leaves the dots and hint loops and the
     * Lottie animation running.
     */
    public void stopMatch() {
        if (!isShow()) return;
        FloatMediaCallManager.getInstance().decrease();
        FloatMediaCallManager.getInstance().imDecrease();
        parentView.removeView(binding.getRoot());

        EventBus.getDefault().sendNoMsg("token_on_match_page_hide");
        //cache ad
        if (LocalDataSourceImpl.getInstance().isRandomMatchAdCacheEnable()) {
            if (matchAdType == 1) {
                AdManager.getInstance().cacheNativeAd("YOUR_NATIVE_AD_UNIT_ID");
            } else {
                AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 1);
            }
        }
    }

    public void startMatchAnimator() {
        binding.lottieView.playAnimation();
    }

    public void stopMatchAnimator() {
        binding.lottieView.cancelAnimation();
    }

    /**
     * Cycles frame through 0 to 3, appending a three-character suffix and reposting every 300ms,
     * so a full cycle takes 1.2s. For example, frame 2 yields matchingText + ".. ".
     */
    public Runnable dotsAnimator = new Runnable() {
        public int frame = 0;

        @Override
        public void run() {
            if (frame >= 4) {
                frame = 0;
            }
            String dots = "   ";
            if (frame == 0) {
                dots = "   ";
            } else if (frame == 1) {
                dots = ".  ";
            } else if (frame == 2) {
                dots = ".. ";
            } else {
                dots = "...";
            }
            // matchingText is read on every tick, so the text set in setMatchedUser appears on the
            // next frame.
            binding.statusText.setText(matchingText + dots);
            // Removing before posting keeps at most one pending instance, even if run is also
            // called directly.
            handler.removeCallbacks(dotsAnimator);
            handler.postDelayed(dotsAnimator, 300);
            frame++;
        }
    };

    /**
     * Treats nameText and priceText as two slots. The fully opaque one fades and shrinks after a
     * 400ms delay while the other fades in with a random hint, every 3s.
     */
    public Runnable hintSwitcher = new Runnable() {
        public Random random = new Random();

        @Override
        public void run() {
            // nextInt throws IllegalArgumentException if hintTexts is empty.
            int index = random.nextInt(hintTexts.length);
            // If priceText is exactly opaque, the new hint goes to nameText. Any other alpha,
            // including mid-fade, sends it to priceText.
            if (binding.priceText.getAlpha() == 1) {
                binding.nameText.animate()
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(500)
                        .start();
                binding.priceText.animate()
                        .alpha(0)
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setDuration(500)
                        .setStartDelay(400)
                        .start();
                binding.nameText.setText(hintTexts[index]);
            } else {
                binding.priceText.animate()
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(500)
                        .start();
                binding.nameText.animate()
                        .alpha(0)
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setDuration(500)
                        .setStartDelay(400)
                        .start();
                binding.priceText.setText(hintTexts[index]);
            }
            handler.removeCallbacks(hintSwitcher);
            handler.postDelayed(hintSwitcher, 3000);
        }
    };

    /**
     * Empty here; both Glide callbacks below route into it.
     */
    public void onLoadStatus(LoadStatus status) {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadStatus(LoadStatus.FAILURE);
        // Returning false lets Glide go on to set the error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoadStatus(LoadStatus.SUCCESS);
        // Returning false lets Glide set the loaded drawable on the target itself.
        return false;
    }

    /**
     * Returns the overlay to its "matching" state: peer load cancelled, Lottie shown, both avatars
     * hidden and at zero offset.
     */
    public void resetMatchViews() {
        try {

            // Clearing cancels any in-flight load of the previous peer, so a late image cannot
            // appear.
            Glide.with(binding.avatar).clear(binding.avatar.getAvatarView());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        binding.lottieView.setVisibility(View.VISIBLE);
        binding.avatar.setTranslationX(0);
        binding.secondAvatar.setTranslationX(0);
        binding.avatar.setVisibility(View.INVISIBLE);
        binding.secondAvatar.setVisibility(View.INVISIBLE);
        // The dots loop reads matchingText, so it must be reset here as well as the visible text.
        matchingText = parentView.getContext().getString(R.string.gift_select_dialog_bottom_matching);
        binding.statusText.setText(matchingText);
    }

    public void setConnectedListener(OnConnectedListener connectedListener) {
        this.connectedListener = connectedListener;
    }

    public OnConnectedListener connectedListener;

    /**
     * Reports only when attached and a listener is set. It always stops both loops and leaves the
     * reset to pendingAction rather than doing it now.
     */
    public void scheduleConnectedCallback() {
        if (binding.getRoot().getParent() != null && connectedListener != null) {
            long nowTime = Clock.get().getRealTime();
            // matchedUser is null if setMatchedUser was never called.
            connectedListener.onConnected(matchedUser, nowTime - matchStartTime);
        }
        handler.removeCallbacks(dotsAnimator);
        handler.removeCallbacks(hintSwitcher);

        // reset matching view
        pendingAction = RandomMatchView.this::resetMatchViews;
    }

    /**
     * IDLE stops both loops. RUNNING resets the views and restarts the loops. Any other status is
     * ignored.
     */
    public void setMatchStatus(LoadStatus status) {
        if (status == LoadStatus.IDLE) {
            handler.removeCallbacks(dotsAnimator);
            handler.removeCallbacks(hintSwitcher);
        } else if (status == LoadStatus.RUNNING) {
            resetMatchViews();
            handler.removeCallbacks(dotsAnimator);
            handler.removeCallbacks(hintSwitcher);
            // post runs each loop on the handler's next turn, and each then reschedules itself.
            handler.post(dotsAnimator);
            handler.post(hintSwitcher);
            matchStartTime = Clock.get().getRealTime();
        }
    }

    /**
     * randomMatchEntity must be non-null. listener(this) routes the load result to onLoadStatus.
     */
    public void setMatchedUser(RandomMatchEntity randomMatchEntity) {
        this.matchedUser = randomMatchEntity;
        Glide.with(binding.avatar.getAvatarView())
                .load(CountryUtils.getSmallAvatar(randomMatchEntity.getAvatar()))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .listener(this)
                .into(binding.avatar.getAvatarView());
        matchingText = parentView.getContext().getString(R.string.gift_select_dialog_bottom_matched);
        // Only an isVip value of exactly 1 shows the frame.
        binding.avatar.setAvatarFrameVisible(randomMatchEntity.getIsVip() == 1);
    }

    /**
     * spentTime is the real-clock difference from matchStartTime.
     */
    public interface OnConnectedListener {
        void onConnected(RandomMatchEntity user, long spentTime);
    }

    /**
     * Gated by the cache flag, not the ad-enable flag. It shows again without checking hasNativeAd
     * or hasNativeBannerAd first.
     */
    public void reloadAd() {
        if (LocalDataSourceImpl.getInstance().isRandomMatchAdCacheEnable()) {
            if (matchAdType == 1) {
                showNativeDirect();
            } else {
                showNativeBannerDirect();
            }
            nativeAdState = 0;
        }
    }

    /**
     * Called when the image view is clicked.
     */
    public OnBackPressListener backPressListener;

    public void setOnBackPressListener(OnBackPressListener listener) {
        backPressListener = listener;
    }

    public interface OnBackPressListener {
        void onBackPress();
    }
}
