/*
 * Binds the main live fragment layout. mapBindings resolves 58 id-tagged views plus the root into
 * a 59-slot array, and the constructor casts each slot to its widget type and passes them, in a
 * fixed order, to the base class constructor. The layout has no bound expressions, so after
 * construction the class only tracks whether a rebind is pending, through mDirtyFlags guarded by
 * the instance lock. invalidateAll, hasPendingBindings and executeBindings form that cycle;
 * setVariable and setVm accept a LiveViewModel that nothing here reads.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.live.LiveViewModel;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;

/**
 * Generated-style implementation for fragment_live.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; the slots run from 1 to 58
        // without gaps, and slot 0 is kept for the root ConstraintLayout.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.first_view, 3);
        sViewsWithIds.put(R.id.second_view, 4);
        sViewsWithIds.put(R.id.third_view, 5);
        sViewsWithIds.put(R.id.second_layout, 6);
        sViewsWithIds.put(R.id.third_layout, 7);
        sViewsWithIds.put(R.id.first_text, 8);
        sViewsWithIds.put(R.id.second_text, 9);
        sViewsWithIds.put(R.id.first_animation, 10);
        sViewsWithIds.put(R.id.third_text, 11);
        sViewsWithIds.put(R.id.first_image, 12);
        sViewsWithIds.put(R.id.first_linear_layout, 13);
        sViewsWithIds.put(R.id.fourth_view, 14);
        sViewsWithIds.put(R.id.second_animation, 15);
        sViewsWithIds.put(R.id.third_animation, 16);
        sViewsWithIds.put(R.id.second_image, 17);
        sViewsWithIds.put(R.id.third_image, 18);
        sViewsWithIds.put(R.id.fourth_image, 19);
        sViewsWithIds.put(R.id.fifth_image, 20);
        sViewsWithIds.put(R.id.sixth_image, 21);
        sViewsWithIds.put(R.id.fourth_layout, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.fourth_animation, 24);
        sViewsWithIds.put(R.id.fifth_view, 25);
        sViewsWithIds.put(R.id.sixth_view, 26);
        sViewsWithIds.put(R.id.second_linear_layout, 27);
        sViewsWithIds.put(R.id.texture_view, 28);
        sViewsWithIds.put(R.id.seventh_view, 29);
        sViewsWithIds.put(R.id.eighth_view, 30);
        sViewsWithIds.put(R.id.ninth_view, 31);
        sViewsWithIds.put(R.id.view_pager, 32);
        sViewsWithIds.put(R.id.frame_layout, 33);
        // The fully qualified com.renvoria.live.R is the same class as the imported R, so these
        // ids resolve no differently from the ones above.
        sViewsWithIds.put(com.renvoria.live.R.id.statusBarView, 34);
        sViewsWithIds.put(com.renvoria.live.R.id.assetText, 35);
        sViewsWithIds.put(com.renvoria.live.R.id.shopButton, 36);
        sViewsWithIds.put(com.renvoria.live.R.id.vipButton, 37);
        sViewsWithIds.put(com.renvoria.live.R.id.vipAnimView, 38);
        sViewsWithIds.put(com.renvoria.live.R.id.genderFilterButton, 39);
        sViewsWithIds.put(com.renvoria.live.R.id.genderFilterIcon, 40);
        sViewsWithIds.put(com.renvoria.live.R.id.genderFilterText, 41);
        sViewsWithIds.put(com.renvoria.live.R.id.rewardAnimView, 42);
        sViewsWithIds.put(com.renvoria.live.R.id.blurImage, 43);
        sViewsWithIds.put(com.renvoria.live.R.id.backgroundAnimView, 44);
        sViewsWithIds.put(com.renvoria.live.R.id.heartbeatBackground, 45);
        sViewsWithIds.put(com.renvoria.live.R.id.heartbeatAnimView, 46);
        sViewsWithIds.put(com.renvoria.live.R.id.heartbeatGuideLayout, 47);
        sViewsWithIds.put(com.renvoria.live.R.id.controllerLayout, 48);
        sViewsWithIds.put(com.renvoria.live.R.id.bottomLayout, 49);
        sViewsWithIds.put(com.renvoria.live.R.id.beautyButton, 50);
        sViewsWithIds.put(com.renvoria.live.R.id.cameraSwitchButton, 51);
        sViewsWithIds.put(com.renvoria.live.R.id.randomOnlyLayout, 52);
        sViewsWithIds.put(com.renvoria.live.R.id.randomOnlyView, 53);
        sViewsWithIds.put(com.renvoria.live.R.id.historyLayout, 54);
        sViewsWithIds.put(com.renvoria.live.R.id.historyButton, 55);
        sViewsWithIds.put(com.renvoria.live.R.id.fairyBoardImage, 56);
        sViewsWithIds.put(com.renvoria.live.R.id.discountLayout, 57);
        sViewsWithIds.put(com.renvoria.live.R.id.discountCountdownText, 58);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, but invalidateAll at the end of the constructor replaces it with 0x2, so a
     * newly built object is always dirty until its first binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is the array length: 58 mapped views plus the root; a slot number at or above it
        // would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so the argument order must match the base constructor's
        // parameters exactly, and a wrong type fails with ClassCastException during construction.
        // Slots 23, 1 and 28 are each passed twice, so each of those three pairs of base fields
        // refers to one view: the same SmartTabLayout, AvatarWithFrame and AppTextureView.
        super(bindingComponent, root, 0
            , (AvatarWithFrame) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (View) bindings[14]
            , (LottieAnimationView) bindings[15]
            , (LottieAnimationView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (SmartTabLayout) bindings[23]
            , (LottieAnimationView) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (LinearLayout) bindings[27]
            , (AppTextureView) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (SlideLimitViewPager) bindings[32]
            , (FrameLayout) bindings[33]
            , (android.view.View) bindings[34]
            , (SmartTabLayout) bindings[23]
            , (AvatarWithFrame) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            , (AppTextureView) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[44]
            , (android.view.View) bindings[45]
            , (com.airbnb.lottie.LottieAnimationView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings matched on the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The pending marker is set before requestRebind so the scheduled pass sees dirty
            // state; requestRebind runs outside the lock, so scheduling never holds this monitor.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers; with no child bindings, the flag alone
            // decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; for any other id the method returns false and stores nothing,
        // telling the caller that this layout does not use the variable.
        if (BR.vm == variableId) {
            setVm((LiveViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable LiveViewModel vm) {
        // Stores into the inherited vm field; mDirtyFlags is untouched, so assigning a model never
        // schedules a pass on its own.
        this.vm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor there is nothing to react to, so
        // no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; once it runs, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
