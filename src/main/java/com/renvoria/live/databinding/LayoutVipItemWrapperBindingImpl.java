/*
 * Concrete binding for the VIP item layout, which has no variables or observed fields. The
 * two-argument constructor has mapBindings collect the tagged views into a seven-slot array, and
 * the three-argument one casts those slots into the base fields. The dirty flags then only mark
 * whether a rebind is pending, and executeBindings just resets them.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class LayoutVipItemWrapperBindingImpl extends LayoutVipItemWrapperBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is stored with its slot in the array that mapBindings returns. Slot 0 is the
        // root, so six ids plus the root give the size 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCartPriceText, 1);
        sViewsWithIds.put(R.id.vCartDataText, 2);
        sViewsWithIds.put(R.id.vCartOriginalPriceText, 3);
        sViewsWithIds.put(R.id.vCartBadgeText, 4);
        sViewsWithIds.put(R.id.vCartBadgeLayout, 5);
        sViewsWithIds.put(R.id.vCartPriceLayout, 6);
    }

    public LayoutVipItemWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutVipItemWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the tag from the root layout, then records this binding on the root view so it
        // can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit, replacing the all-ones start value. requestRebind below
                // then asks for executeBindings to run.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
