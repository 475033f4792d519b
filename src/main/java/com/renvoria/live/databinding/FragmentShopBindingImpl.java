/*
 * Collects the views of a large shop layout: two LottieAnimationViews, several FrameLayouts and
 * TextViews, two ImageViews, a RecyclerView, an ObliqueProgressbar and a StateView, all under a
 * ConstraintLayout root. The public constructor fills a 23-slot array from the id table, hands
 * slots 1 to 22 to the base class in order and requests a first pass. A ShopViewModel can be set
 * as vm, but nothing reads it, so executeBindings has no view work and only resets mDirtyFlags.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.shop.ShopViewModel;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

/**
 * Generated-style implementation for fragment_shop.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed array slot, e.g. R.id.progress_bar to 16, which the constructor
        // later casts to ObliqueProgressbar; root_layout at 9 is a separate ConstraintLayout from
        // the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_top, 1);
        sViewsWithIds.put(R.id.animation_bottom, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.frame_first, 5);
        sViewsWithIds.put(R.id.text_first, 6);
        sViewsWithIds.put(R.id.frame_second, 7);
        sViewsWithIds.put(R.id.text_second, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.image_first, 10);
        sViewsWithIds.put(R.id.image_second, 11);
        sViewsWithIds.put(R.id.relative_layout, 12);
        sViewsWithIds.put(R.id.text_third, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.divider_view, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.text_fourth, 17);
        sViewsWithIds.put(R.id.frame_third, 18);
        sViewsWithIds.put(R.id.text_fifth, 19);
        sViewsWithIds.put(R.id.state_view, 20);
        sViewsWithIds.put(R.id.frame_fourth, 21);
        sViewsWithIds.put(R.id.text_sixth, 22);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Initial -1L sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 mapped ids; a view not found in the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields means onFieldChange is never needed. The casts pair with the
        // slot table: bindings[15] is typed only as View and bindings[20] as StateView, and any
        // mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[14]
            , (View) bindings[15]
            , (ObliqueProgressbar) bindings[16]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[19]
            , (StateView) bindings[20]
            , (FrameLayout) bindings[21]
            , (TextView) bindings[22]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value is all hasPendingBindings checks; requestRebind then schedules
            // executeBindings, which clears it.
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
        // BR.vm is the only accepted variable id; any other id returns false so callers can tell
        // it was ignored.
        if (BR.vm == variableId) {
            setVm((ShopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable ShopViewModel vm) {
        // Saves the reference without a dirty bit or rebind, since no view depends on vm.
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
