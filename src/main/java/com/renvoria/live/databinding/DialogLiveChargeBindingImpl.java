/*
 * Concrete binding for the live charge dialog: mapBindings fills a three-slot array with the root,
 * the included charge gift binding and the top view. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's dirty flags and then the child's. setLifecycleOwner
 * forwards the owner to the child.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class DialogLiveChargeBindingImpl extends DialogLiveChargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. Index 0, the root, contains one include whose binding goes into slot
        // 1, and the top view, found by id, takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"charge_gift_layout"},
            new int[] {1},
            new int[] {2131492929});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLiveChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogLiveChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; onFieldChange treats local field 0 as the included binding.
        super(bindingComponent, root, 1
            , (com.renvoria.live.databinding.ChargeGiftLayoutBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the included views, not just
        // this layout.
        chargeGiftLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here, so callers see outstanding work in
        // either binding.
        if (chargeGiftLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chargeGiftLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImGiftLayout((com.renvoria.live.databinding.ChargeGiftLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImGiftLayout(com.renvoria.live.databinding.ChargeGiftLayoutBinding ImGiftLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by setting bit 0x1. Other field changes return
        // false and cause no rebind.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included binding applies its own pending work
        // within the same pass.
        executeBindingsOn(chargeGiftLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
