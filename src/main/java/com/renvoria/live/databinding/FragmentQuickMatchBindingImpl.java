/*
 * Binds the quick match fragment layout, which embeds an included layout_random_limit layout
 * alongside 54 id-tagged views. mapBindings fills a 56-slot array, with the root at 0, the
 * include's own binding object at 33 and ordinary views elsewhere; the constructor passes slots 1
 * to 55 to the base class. The child binding randomLimitLayout is kept in step with the parent:
 * invalidation, pending checks, the lifecycle owner and each binding pass are all forwarded to it.
 * mDirtyFlags, guarded by the instance lock, tracks only the parent's own state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.live.match.QuickMatchViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout;
import com.renvoria.live.ui.widget.squareprogressbar.SquareProgressBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Generated-style implementation for fragment_quick_match.xml: mapBindings finds the views by the ids below and the
 * included layouts by their tags; no expression reads the variables.
 */
public class FragmentQuickMatchBindingImpl extends FragmentQuickMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table is sized to the same 56 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // Registers an include under the view at index 0, the root: the include tagged
        // layout_random_limit is inflated from R.layout.layout_random_limit, and its binding is
        // stored in slot 33.
        sIncludes.setIncludes(0,
            new String[] {"layout_random_limit"},
            new int[] {33},
            new int[] {R.layout.layout_random_limit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svga_image, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.image_cover, 3);
        sViewsWithIds.put(R.id.lottie_animation, 4);
        sViewsWithIds.put(R.id.layout_matching, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.image_overlay, 7);
        sViewsWithIds.put(R.id.layout_host, 8);
        sViewsWithIds.put(R.id.layout_info, 9);
        sViewsWithIds.put(R.id.view_top_divider, 10);
        sViewsWithIds.put(R.id.view_middle_divider, 11);
        sViewsWithIds.put(R.id.view_bottom_divider, 12);
        sViewsWithIds.put(R.id.card_avatar, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.layout_pager, 15);
        sViewsWithIds.put(R.id.lottie_effect, 16);
        sViewsWithIds.put(R.id.layout_actions, 17);
        sViewsWithIds.put(R.id.layout_match_card, 18);
        sViewsWithIds.put(R.id.layout_waiting, 19);
        sViewsWithIds.put(R.id.text_status, 20);
        sViewsWithIds.put(R.id.image_icon, 21);
        sViewsWithIds.put(R.id.layout_footer, 22);
        sViewsWithIds.put(R.id.text_hint, 23);
        sViewsWithIds.put(R.id.lottie_search, 24);
        sViewsWithIds.put(R.id.text_timer, 25);
        sViewsWithIds.put(R.id.layout_timer, 26);
        sViewsWithIds.put(R.id.image_close, 27);
        sViewsWithIds.put(R.id.layout_switch, 28);
        sViewsWithIds.put(R.id.text_cancel, 29);
        sViewsWithIds.put(R.id.lottie_loading, 30);
        sViewsWithIds.put(R.id.lottie_wave, 31);
        sViewsWithIds.put(R.id.image_flag, 32);
        // Slot 33 is skipped in the id map because the include already owns it; the numbering
        // resumes at 34.
        sViewsWithIds.put(R.id.text_limit, 34);
        sViewsWithIds.put(R.id.view_badge, 35);
        sViewsWithIds.put(R.id.view_overlay, 36);
        sViewsWithIds.put(R.id.text_name, 37);
        sViewsWithIds.put(R.id.text_age, 38);
        sViewsWithIds.put(R.id.view_dot, 39);
        sViewsWithIds.put(R.id.layout_details, 40);
        sViewsWithIds.put(R.id.view_separator, 41);
        sViewsWithIds.put(R.id.layout_container, 42);
        sViewsWithIds.put(R.id.shimmer_loading, 43);
        sViewsWithIds.put(R.id.progress_circle, 44);
        sViewsWithIds.put(R.id.view_ring, 45);
        sViewsWithIds.put(R.id.layout_bottom, 46);
        sViewsWithIds.put(R.id.layout_empty, 47);
        sViewsWithIds.put(R.id.text_count, 48);
        sViewsWithIds.put(R.id.view_highlight, 49);
        sViewsWithIds.put(R.id.text_subtitle, 50);
        sViewsWithIds.put(R.id.frame_content, 51);
        sViewsWithIds.put(R.id.text_action, 52);
        sViewsWithIds.put(R.id.image_avatar_badge, 53);
        sViewsWithIds.put(R.id.layout_extra, 54);
        // Slot 55 is the last index, one below the array size of 56.
        sViewsWithIds.put(com.renvoria.live.R.id.layoutMatchHolder, 55);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentQuickMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 slots: the root, 54 id-mapped views and the one included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private FragmentQuickMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, unlike the 0 in the sibling bindings, but
        // onFieldChange returns false for every id, so nothing observed there ever dirties the
        // binding. Slot 33 is cast to LayoutRandomLimitBinding rather than to a view; a mismatch
        // in argument order would throw ClassCastException during construction.
        super(bindingComponent, root, 1
            , (SVGAImageView) bindings[1]
            , (AvatarWithFrame) bindings[2]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (Banner) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (CardView) bindings[13]
            , (CircleIndicator) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (LottieAnimationView) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[23]
            , (LottieAnimationView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (LottieAnimationView) bindings[30]
            , (LottieAnimationView) bindings[31]
            , (ImageView) bindings[32]
            , (LayoutRandomLimitBinding) bindings[33]
            , (TextView) bindings[34]
            , (View) bindings[35]
            , (View) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (View) bindings[39]
            , (LinearLayout) bindings[40]
            , (View) bindings[41]
            , (ConstraintLayout) bindings[42]
            , (ShimmerFrameLayout) bindings[43]
            , (SquareProgressBar) bindings[44]
            , (View) bindings[45]
            , (LinearLayout) bindings[46]
            , (ConstraintLayout) bindings[47]
            , (TextView) bindings[48]
            , (View) bindings[49]
            , (TextView) bindings[50]
            , (FrameLayout) bindings[51]
            , (TextView) bindings[52]
            , (ImageView) bindings[53]
            , (LinearLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[55]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work; 0x4 is the only value besides 0 that this
            // class writes.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the parent also invalidates the child, so a forced refresh schedules both.
        randomLimitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the parent's own flag and outside the lock, so a clean parent
        // with a dirty child still returns true.
        if (randomLimitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is recognised; a QuickMatchViewModel or null is stored, and anything else
        // fails the cast.
        if (BR.vm == variableId) {
            setVm((QuickMatchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable QuickMatchViewModel vm) {
        // Stores into the inherited mVm without marking anything dirty, so no pass is scheduled;
        // the child binding does not receive the model.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to the child as well, so any LiveData the child observes follows the
        // same lifecycle; passing null clears the owner from both.
        super.setLifecycleOwner(lifecycleOwner);
        randomLimitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Although one local field slot exists, no change notification is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, then executeBindingsOn runs the child's pending pass, so
            // the included layout is brought up to date within the same parent pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(randomLimitLayout);
    }
}
