/*
 * Fills FragmentFairyBoardVideoListBinding from a tree whose root is the ViewPager2 and keeps the
 * dirty flags the runtime checks. With no id table, mapBindings returns a one-slot array holding
 * the root, which the second constructor hands to the parent, then clears the root tag, registers
 * on the root and schedules a pass. setVm only stores the model, and executeBindings only resets
 * the flags.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFairyBoardVideoListBindingImpl extends FragmentFairyBoardVideoListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so the table is null and only the root is mapped.
        sViewsWithIds = null;
    }

    public FragmentFairyBoardVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentFairyBoardVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the ViewPager2 is the whole layout.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[0]
            );
        // viewPager is the root here, so the layout tag is cleared through it once mapping is
        // done.
        this.viewPager.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; nonzero means pending.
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
        boolean variableSet = true;
        // 4 is the generated id of the vm variable
        if (4 == variableId) {
            // Runs only for id 4; any other id returns false and leaves the model as it was. A
            // null clears the model.
            setVm((com.renvoria.live.module.fairyboard.FairyBoardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.fairyboard.FairyBoardListViewModel Vm) {
        // Stores the reference only; no flag, no rebind, no view change.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, since the layout binds nothing to the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
