/*
 * Cycles avatar images through the "woman" slot of an SVGA animation while the "me" slot shows the
 * current user's avatar. setImageView must come before setAvatar. setAvatar builds the dynamic
 * entity, starts the animation and requests every image. Glide callbacks fill localAvatars and
 * onlineAvatars asynchronously, and loadData fetches pages of remote users whose avatars feed the
 * online list. playbackTask picks the next image, preferring online avatars and falling back to
 * the bundled local ones, and runs either once per animation repeat or on a repeating timer that
 * release cancels.
 */
package unnamed;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGACallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.renvoria.live.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 梦中情人动画控制和逻辑处理
 */
public class AvatarAnimationController {
    public final String tag = AvatarAnimationController.class.getSimpleName();
    /**
     * Shared instance created lazily by getInstance, so every field below persists across the
     * views it is attached to.
     */
    public static AvatarAnimationController instance;

    /**
     * Replaced on each setAvatar call; playbackTask and the Glide callbacks write into it, so
     * setAvatar must run before any of them.
     */
    public SVGADynamicEntity dynamicDrawer;

    /**
     * Next page number for remote fetches; loadData(true) resets it to 1 and each successful
     * response moves it forward by one.
     */
    public int page = 0;
    public SVGAImageView animationView;
    /**
     * Set only when a response has an empty or missing list; nothing in this class clears it, so
     * from then on loadData returns at once.
     */
    public boolean loading = false;
    public List<Bitmap> localAvatars = new ArrayList<>();
    public List<Bitmap> onlineAvatars = new ArrayList<>();
    /**
     * Starts at 1 because the visible local avatar is requested first and normally lands at
     * position 0, which is already on screen.
     */
    public int localIndex = 1;
    /**
     * Position in onlineAvatars of the next image to show; recycleBmp shifts it back by the number
     * of dropped entries, which can make it negative until playbackTask wraps it to 0.
     */
    public int onlineIndex;
    /**
     * Holds the avatar last put on the "woman" slot; recycleBmp keeps this bitmap even when it
     * falls in the trimmed range.
     */
    public Bitmap meBitmap;
    /**
     * Number of online avatars expected: raised by each page size, lowered when a load fails or
     * recycleBmp drops entries; playbackTask compares onlineIndex against it to wrap and to
     * prefetch.
     */
    public int totalCount;
    /**
     * Milliseconds between timer-driven swaps, used only when loop is false.
     */
    public int stepDelay = 5300;
    /**
     * True paces swaps by animation repeats, false by the handler timer.
     */
    public boolean loop = true;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler();

    /**
     * Number from 1 to 10 naming the local drawable shown first.
     */
    public int userAvatarIndex;

    /**
     * Two positions before the end of the expected online count it starts the next page fetch; for
     * example, with totalCount 20 the fetch fires when onlineIndex is 18. The index wraps to 0 at
     * the end or when negative. If that position has no loaded bitmap yet, the next local avatar
     * is used, cycling back to 0 after the last one.
     */
    public final Runnable playbackTask = new Runnable() {
        @Override
        public void run() {
            if (onlineIndex == totalCount - 2) {
                loadData(false);
            }
            if (onlineIndex == totalCount || onlineIndex < 0) {
                onlineIndex = 0;
            }
            Bitmap avatar = null;
            if (onlineIndex < onlineAvatars.size()) {
                avatar = onlineAvatars.get(onlineIndex++);
            }

            if (null == avatar) {
                if (localIndex == localAvatars.size()) {
                    localIndex = 0;
                }
                if (localIndex < localAvatars.size()) {
                    avatar = localAvatars.get(localIndex++);
                }
            }
            // A recycled bitmap cannot be drawn, so in that case the current image stays.
            if (avatar != null && !avatar.isRecycled()) {
                dynamicDrawer.setDynamicImage(avatar, "woman");
                meBitmap = avatar;
            }
            // Only the timer mode reposts itself; in loop mode the SVGA callback calls run
            // directly.
            if (!loop) {
                handler.postDelayed(playbackTask, stepDelay);
            }
        }
    };


    /**
     * Created on the first call; later calls return the same object.
     */
    public static AvatarAnimationController getInstance() {
        if (instance == null) {
            instance = new AvatarAnimationController();
        }
        return instance;
    }

    /**
     * Expects animationView to be set by setImageView beforehand, as its resources are used to
     * look up the first drawable.
     */
    public void setAvatar(SVGAVideoEntity videoEntity) {
        dynamicDrawer = new SVGADynamicEntity();

        // nextInt(10) gives 0 to 9, so the index runs from 1 to 10, matching user_woman1 through
        // user_woman10.
        userAvatarIndex = new Random().nextInt(10) + 1;
        loadLocalAvatar(animationView.getResources().getIdentifier("user_woman" + userAvatarIndex, "drawable", animationView.getContext().getPackageName()), true);
        loadMeAvatar();
        // Passing true restarts paging at page 1.
        loadData(true);
        if (animationView != null) {
            animationView.setImageDrawable(new SVGADrawable(videoEntity, dynamicDrawer));
            animationView.startAnimation();
            // onRepeat disarms the flag, and the next time frame 20 is reached the callback swaps
            // one avatar and rearms, so each animation cycle after the first shows a new face.
            if (loop) {
                animationView.setCallback(new SVGACallback() {

                    public boolean triggerEnabled = true;

                    @Override
                    public void onRepeat() {
                        triggerEnabled = false;
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                        if (!triggerEnabled && frame == 20) {
                            playbackTask.run();
                            triggerEnabled = true;
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onPause() {

                    }
                });
            } else {
                handler.postDelayed(playbackTask, stepDelay);
            }

            // The other nine local drawables load hidden and only fill localAvatars for later
            // fallback.
            for (int i = 1; i <= 10; i++) {
                if (i != userAvatarIndex) {
                    loadLocalAvatar(animationView.getResources().getIdentifier("user_woman" + i, "drawable", animationView.getContext().getPackageName()), false);
                }
            }
        }
    }

    public void setImageView(SVGAImageView animationView) {
        // Stops and detaches the previous view first, so its callback and any pending timer task
        // stop driving the shared state.
        release();
        this.animationView = animationView;
    }

    /**
     * On a successful response with users, totalCount grows by the list size and each user's
     * medium avatar URL is queued for loading, after which the online list is trimmed to 20. page
     * advances after any successful response, even an empty one, while errors are only logged.
     */
    private void loadData(boolean isFresh) {
        if (loading) {
            return;
        }
        int currentPage = page;
        if (isFresh) {
            currentPage = 1;
            page = currentPage;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("style", String.valueOf(0));
        HttpDataSourceImpl.getInstance().getDreamLover("V1", params).enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
            @Override
            public void onStart(Call<BaseResponse<DreamLoverResponseData>> call) {
                Logger2.i(tag, "loadData,fetch:" + isFresh + ",onStart");
            }

            @Override
            public void onError(Call<BaseResponse<DreamLoverResponseData>> call, HttpError t) {
                Logger2.i(tag, "loadData,fetch:" + isFresh + ",onError:" + t);
            }

            @Override
            public void onSuccess(Call<BaseResponse<DreamLoverResponseData>> call, BaseResponse<DreamLoverResponseData> t) {
                Logger2.i(tag, "loadData,fetch:" + isFresh + ",onSuccess:" + String.valueOf(t.getData()));
                if (t.isSuccess()) {
                    // An empty page is taken as the end of the data, and setting loading blocks
                    // every later call.
                    if (t.getData() == null || t.getData().getList() == null || t.getData().getList().size() <= 0) {
                        loading = true;
                    } else {
                        totalCount += t.getData().getList().size();
                        for (BaseUserInfoEntity item : t.getData().getList()) {
                            loadOnLineAvatar(CountryUtils.getMediumAvatar(item.getAvatar()));
                        }
                        recycleBmp(20);
                    }
                    page++;
                }
            }
        });
    }

    /**
     * 加载本地头像
     */
    private void loadLocalAvatar(int avatarId, boolean visible) {
        // getIdentifier returns 0 when no drawable has that name, so such ids are skipped.
        if (null == animationView || avatarId <= 0) {
            return;
        }
        // Avoids starting a Glide load tied to an activity that is finishing or destroyed.
        if (animationView != null && animationView.getContext() instanceof Activity && (((Activity) animationView.getContext()).isDestroyed() || ((Activity) animationView.getContext()).isFinishing())) {
            return;
        }
        // CenterCrop then circleCrop yields a round avatar, and the RESOURCE disk cache keeps the
        // transformed result.
        Glide.with(animationView).asBitmap().load(avatarId).transform(new CenterCrop()).circleCrop().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                localAvatars.add(resource);
                // Only the randomly chosen local avatar is shown at once; the rest just join the
                // fallback list.
                if (visible) {
                    dynamicDrawer.setDynamicImage(resource, "woman");
                }
            }
        });
    }

    /**
     * Loads the current user's avatar into the "me" slot, using the bundled daodao drawable when
     * the load fails.
     */
    private void loadMeAvatar() {
        if (null == animationView) {
            return;
        }
        if (animationView != null && animationView.getContext() instanceof Activity && (((Activity) animationView.getContext()).isDestroyed() || ((Activity) animationView.getContext()).isFinishing())) {
            return;
        }
        Glide.with(animationView).asBitmap().load(LocalDataSourceImpl.getInstance().getUserInfo().getAvatar()).transform(new AvatarTransform()).circleCrop().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Bitmap bitmap = BitmapFactory.decodeResource(animationView.getResources(), R.drawable.daodao);
                dynamicDrawer.setDynamicImage(bitmap, "me");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dynamicDrawer.setDynamicImage(resource, "me");
            }
        });
    }

    /**
     * A failed load lowers totalCount by one, so the wrap and prefetch checks in playbackTask
     * count only images that can arrive. Loaded bitmaps are appended in arrival order, which may
     * differ from page order.
     */
    private void loadOnLineAvatar(String url) {
        if (null == animationView || TextUtils.isEmpty(url)) {
            return;
        }
        if (animationView != null && animationView.getContext() instanceof Activity && (((Activity) animationView.getContext()).isDestroyed() || ((Activity) animationView.getContext()).isFinishing())) {
            return;
        }
        Glide.with(animationView).asBitmap().load(url).transform(new AvatarTransform()).circleCrop().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                totalCount--;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onlineAvatars.add(resource);
            }
        });
    }

    /**
     * Keeps at most count online avatars by dropping the oldest entries. For example, with 25
     * bitmaps and count 20 the first 5 leave the list, though the one currently shown stays.
     * Bitmaps already recycled are dropped wherever they sit and lower totalCount. totalCount and
     * onlineIndex then both shift back by 5.
     */
    private void recycleBmp(int count) {
        if (onlineAvatars.size() > count) {
            int poor = onlineAvatars.size() - count;
            LogUtils.d(tag, "匹配，回收头像资源，原来个数：" + onlineAvatars.size());
            List<Bitmap> bitmaps = new ArrayList<>();
            int index = 0;
            for (Bitmap item : onlineAvatars) {
                if (index < poor && item != meBitmap) {
                } else if (!item.isRecycled()) {
                    bitmaps.add(item);
                } else {
                    totalCount--;
                }
                index++;
            }
            onlineAvatars = bitmaps;
            totalCount -= poor;
            onlineIndex -= poor;
            LogUtils.d(tag, "匹配，回收头像资源，回收后个数：" + onlineAvatars.size());
        }
    }

    /**
     * Removes any pending timer swap, stops the animation, clears its callback and drops the view
     * reference; the bitmap lists and dynamic entity are kept.
     */
    public void release() {
        handler.removeCallbacks(playbackTask);
        if (animationView != null) {
            animationView.stopAnimation(true);
            animationView.setCallback(null);
            animationView = null;
        }
    }
}
