/*
 * Collects the views of a video call screen under a ConstraintLayout root: remote and local
 * texture views, progress bars, Lottie animations, a LiveInputView, a LiveVideoList, an
 * AvatarWithFrame, many ImageViews used as buttons and TextViews and MarqueeTextViews for text.
 * The public constructor maps 37 ids into a 38-slot array, hands slots 1 to 37 to the base class
 * in order and schedules a first pass. A VideoLivingViewModel can be set as vm, but no expression
 * reads it, so every pass only clears mDirtyFlags; the views are driven by code outside the
 * binding.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.liveinput.LiveInputView;
import com.renvoria.live.module.im.widget.livevideo.LiveVideoList;
import com.renvoria.live.module.match.videocall.VideoLivingViewModel;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.MarqueeTextView;

/**
 * Generated-style implementation for fragment_video_living.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentVideoLivingBindingImpl extends FragmentVideoLivingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id owns a fixed slot, e.g. remote_video_view to 24 (cast to AppTextureView) and
        // local_video_view to 25 (a plain TextureView); root_layout at 1 is a ConstraintLayout
        // distinct from the root held in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.loading_animation, 2);
        sViewsWithIds.put(R.id.overlay_view, 3);
        sViewsWithIds.put(R.id.video_container, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.gift_container, 7);
        sViewsWithIds.put(R.id.chat_container, 8);
        sViewsWithIds.put(R.id.input_view, 9);
        sViewsWithIds.put(R.id.gift_button, 10);
        sViewsWithIds.put(R.id.share_button, 11);
        sViewsWithIds.put(R.id.avatar_view, 12);
        sViewsWithIds.put(R.id.flip_button, 13);
        sViewsWithIds.put(R.id.effect_animation, 14);
        sViewsWithIds.put(R.id.mute_button, 15);
        sViewsWithIds.put(R.id.beauty_button, 16);
        sViewsWithIds.put(R.id.more_button, 17);
        sViewsWithIds.put(R.id.back_button, 18);
        sViewsWithIds.put(R.id.first_progress, 19);
        sViewsWithIds.put(R.id.video_list, 20);
        sViewsWithIds.put(R.id.top_bar, 21);
        sViewsWithIds.put(R.id.second_progress, 22);
        sViewsWithIds.put(R.id.dim_view, 23);
        sViewsWithIds.put(R.id.remote_video_view, 24);
        sViewsWithIds.put(R.id.local_video_view, 25);
        sViewsWithIds.put(R.id.nickname_text, 26);
        sViewsWithIds.put(R.id.age_text, 27);
        sViewsWithIds.put(R.id.title_marquee, 28);
        sViewsWithIds.put(R.id.subtitle_marquee, 29);
        sViewsWithIds.put(R.id.countdown_text, 30);
        sViewsWithIds.put(R.id.coin_text, 31);
        sViewsWithIds.put(R.id.time_text, 32);
        sViewsWithIds.put(R.id.price_text, 33);
        sViewsWithIds.put(R.id.tip_text, 34);
        sViewsWithIds.put(R.id.notice_text, 35);
        sViewsWithIds.put(R.id.footer_layout, 36);
        sViewsWithIds.put(R.id.overlay_container, 37);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoLivingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: index 0 for the root plus the 37 ids; any id not present in the inflated
        // layout leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentVideoLivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange never has work. The argument
        // order must match the base class constructor exactly: swapping, say, bindings[24] and
        // bindings[25] would fail the AppTextureView cast with ClassCastException, and
        // bindings[35] must be an AppCompatTextView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (LiveInputView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (AvatarWithFrame) bindings[12]
            , (ImageView) bindings[13]
            , (LottieAnimationView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ProgressBar) bindings[19]
            , (LiveVideoList) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (ProgressBar) bindings[22]
            , (View) bindings[23]
            , (AppTextureView) bindings[24]
            , (TextureView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (MarqueeTextView) bindings[28]
            , (MarqueeTextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (ConstraintLayout) bindings[36]
            , (FrameLayout) bindings[37]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then stores this binding on the root view so
        // it can be found from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting any nonzero bit under the lock makes hasPendingBindings true; requestRebind
            // then schedules the pass that resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is handled; other ids return false, and a non-null value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((VideoLivingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable VideoLivingViewModel vm) {
        // Keeps the reference without marking anything dirty or requesting a rebind, because no
        // view expression depends on vm.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
