/*
 * Builds the live gift binding around a single included charge_gift_layout and keeps that child in
 * step. Invalidation, pending checks, the lifecycle owner and each rebind pass are all forwarded
 * to giftLayout, so callers drive only this outer binding. The vm variable is accepted and stored
 * but not applied to any view.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.live.LiveGiftViewModel;

/**
 * Generated-style implementation for dialog_live_gift.xml: mapBindings finds the views by the ids below and the
 * included layouts by their tags; no expression reads the variables.
 */
public class DialogLiveGiftBindingImpl extends DialogLiveGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the mapBindings array: the root plus one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include hangs off slot 0, the root, and lands in slot 1, which the constructor casts
        // to ChargeGiftLayoutBinding.
        sIncludes.setIncludes(0,
            new String[] {"charge_gift_layout"},
            new int[] {1},
            new int[] {R.layout.charge_gift_layout});
        // Null because no view outside the include is looked up by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogLiveGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 for the root ConstraintLayout and slot 1 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogLiveGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable field slot. onFieldChange below ignores
        // changes on it.
        super(bindingComponent, root, 1
            , (ChargeGiftLayoutBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single nonzero bit is enough, since only nonzero is tested.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its views are rebound in the same pass.
        giftLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the include has work, even after this binding's own flag is clear.
        if (giftLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted. A value of another type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((LiveGiftViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable LiveGiftViewModel vm) {
        // Stores the model only. No flag is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same owner for anything it observes.
        giftLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change on the reserved field never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the child runs, so a request made during the pass is not
            // dropped.
            mDirtyFlags = 0;
        }
        // Runs giftLayout's pending bindings as part of this pass.
        executeBindingsOn(giftLayout);
    }
}
