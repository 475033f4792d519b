/*
 * Creates the gold-not-enough binding by mapping four views found by id onto the base fields. It
 * accepts the vm variable without applying it to any view. The constructor maps, retags the root
 * and invalidates. invalidateAll sets a flag and requests a rebind, and executeBindings just
 * clears that flag, so hasPendingBindings flips from true to false after one pass.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.pay.GoldNotEnoughViewModel;

/**
 * Generated-style implementation for dialog_gold_not_enough.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class DialogGoldNotEnoughBindingImpl extends DialogGoldNotEnoughBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. They must line up with the casts
        // below.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_light, 2);
        sViewsWithIds.put(R.id.ll_product_container, 3);
        sViewsWithIds.put(R.id.status_layout, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L makes the binding count as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public DialogGoldNotEnoughBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogGoldNotEnoughBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable field is tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (StateView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root once it has been read.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding from the root later.
        setRootTag(root);
        // Requests the first pass after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as due.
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
        // BR.vm is the only id accepted. Any other id returns false, and a wrong type throws
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((GoldNotEnoughViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GoldNotEnoughViewModel vm) {
        // Stores the model only. No rebind is requested, since no expression reads it.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
