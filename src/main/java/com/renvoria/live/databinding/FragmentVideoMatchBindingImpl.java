/*
 * Concrete FragmentVideoMatchBinding. The static tables describe one included layout and five
 * views with ids, mapBindings fills a seven-slot array from the inflated tree, and the second
 * constructor passes those slots up. The mDirtyFlags bitmask, written under a lock on this object,
 * records pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the included limitLayout binding.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.live.random.RandomMatchViewModel;

public class FragmentVideoMatchBindingImpl extends FragmentVideoMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included layout, and slots 2 to 6 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_random_limit"},
            new int[] {1},
            new int[] {2131493175});
        // Maps a view id to its slot; for example, the view with id 2131296473 goes to
        // bindings[2], which the constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296473, 2);
        sViewsWithIds.put(2131297425, 3);
        sViewsWithIds.put(2131297790, 4);
        sViewsWithIds.put(com.renvoria.live.R.id.layoutMatching, 5);
        sViewsWithIds.put(com.renvoria.live.R.id.tvTips, 6);
    }

    public FragmentVideoMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentVideoMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed field, limitLayout, which has id 0 in
        // onFieldChange. bindings[1] is passed twice, so limitLayout and layoutRandomLimit hold
        // the same object.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.renvoria.live.databinding.LayoutRandomLimitBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.renvoria.live.databinding.LayoutRandomLimitBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root's tag is cleared first; then setRootTag stores this binding on root so it can
        // be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is bit 2, separate from the 0x1 bit set by onChangeLimitLayout; any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 4L;
        }
        limitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (limitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the generated variable id of vm
        if (4 == variableId) {
            // The cast is unchecked, so a variable of another type throws ClassCastException; any
            // other id leaves variableSet false.
            setVm((RandomMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RandomMatchViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        limitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLimitLayout((com.renvoria.live.databinding.LayoutRandomLimitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitLayout(LayoutRandomLimitBinding LimitLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags before binding lets a change that arrives mid-pass set a flag
            // again instead of being lost. The field starts with all bits set until invalidateAll
            // replaces it with 4L.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass only runs the included
        // binding's pending work.
        executeBindingsOn(limitLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
