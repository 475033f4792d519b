/*
 * Gathers the views of a shop layout variant under a ConstraintLayout root, among them two
 * LottieAnimationViews, a RecyclerView, an ObliqueProgressbar, a StateView, three ImageViews and
 * several TextViews. A 21-slot array is filled from the id table and slots 1 to 20 go to the base
 * class, then a first pass is scheduled. Its vm is a ShopViewModel like the other shop layout's,
 * but no expression uses it, so every pass just zeroes mDirtyFlags.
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
 * Generated-style implementation for fragment_shop_style2.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentShopStyle2BindingImpl extends FragmentShopStyle2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers differ from the other shop layout, e.g. progress_bar is 11 here, so
        // each cast below has to follow this table and not the other one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_top, 1);
        sViewsWithIds.put(R.id.animation_bottom, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.text_first, 5);
        sViewsWithIds.put(R.id.text_second, 6);
        sViewsWithIds.put(R.id.image_first, 7);
        sViewsWithIds.put(R.id.image_second, 8);
        sViewsWithIds.put(R.id.text_third, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.root_layout, 12);
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.image_third, 14);
        sViewsWithIds.put(R.id.footer_layout, 15);
        sViewsWithIds.put(R.id.state_view, 16);
        sViewsWithIds.put(R.id.frame_first, 17);
        sViewsWithIds.put(R.id.text_fourth, 18);
        sViewsWithIds.put(R.id.text_fifth, 19);
        sViewsWithIds.put(R.id.text_sixth, 20);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit set at start, keeping hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers the root in slot 0 plus 20 ids; a missing view leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to react to. bindings[15]
        // (footer_layout) is a LinearLayout and bindings[17] a FrameLayout; a view of another type
        // in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (ObliqueProgressbar) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (StateView) bindings[16]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero flag under this object's lock so hasPendingBindings turns true until
            // the scheduled executeBindings resets it.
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
        if (BR.vm == variableId) {
            // Accepts only BR.vm and returns true; other ids are rejected with false.
            setVm((ShopViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable ShopViewModel vm) {
        // Stores vm only; no view reads it, so no rebind is requested.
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
