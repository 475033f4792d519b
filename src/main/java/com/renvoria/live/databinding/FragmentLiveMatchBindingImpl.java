/*
 * Concrete binding for a live-match fragment layout: a static table maps view resource ids to
 * slots, mapBindings fills a ten-entry array from the inflated tree, and the constructor casts
 * those slots into the superclass fields. It holds one variable, a HeartMatchViewModel set through
 * setVariable or setVm, plus a dirty-flag word guarded by the binding's own lock.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLiveMatchBindingImpl extends FragmentLiveMatchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with an array slot; for example layoutContainer goes to slot 8,
        // which the constructor casts to the FrameLayout argument. Slot 0 is not listed here; the
        // constructor reads it as the ConstraintLayout stored in secondLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296775, 1);
        sViewsWithIds.put(2131296377, 2);
        sViewsWithIds.put(2131297027, 3);
        sViewsWithIds.put(2131297025, 4);
        sViewsWithIds.put(2131297721, 5);
        sViewsWithIds.put(2131297425, 6);
        sViewsWithIds.put(2131297790, 7);
        sViewsWithIds.put(com.renvoria.live.R.id.layoutContainer, 8);
        sViewsWithIds.put(com.renvoria.live.R.id.layoutStartMatch, 9);
    }

    public FragmentLiveMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one more than the highest index 9 in the table, so every
        // bindings[n] read in the next constructor stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLiveMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the view's tag, then setRootTag records this binding on root; invalidateAll comes
        // last so the first rebind sees every view already assigned.
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false so the caller can tell this
        // layout does not declare it.
        if (4 == variableId) {
            setVm((com.renvoria.live.module.live.heart.HeartMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.live.heart.HeartMatchViewModel Vm) {
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Instance initializers run right after super, before the constructor body, so invalidateAll
     * there replaces this all-ones value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
