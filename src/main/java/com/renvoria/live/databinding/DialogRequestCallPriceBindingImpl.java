/*
 * Wires dialog_request_call_price to its binding. mapBindings fills a two-slot array with the root
 * at 0 and tv_loading at 1, and the private constructor hands slot 1 to the parent as tvLoading.
 * The vm variable can be set directly or through setVariable, and both paths only store it.
 * Setting it raises no dirty bit and requests no rebind.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceViewModel;

/**
 * Generated-style implementation for dialog_request_call_price.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class DialogRequestCallPriceBindingImpl extends DialogRequestCallPriceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where the tv_loading view lands in the bindings array. Index 0 is the root,
        // so the array size passed to mapBindings is 2.
        sViewsWithIds.put(R.id.tv_loading, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogRequestCallPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogRequestCallPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout uses bit 0x2 here, not 0x1. setVm never touches mDirtyFlags, so only the
            // initial -1 and this call make the binding pending.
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
        // Only the vm id is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout. A value of another type throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            setVm((RequestCallPriceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable RequestCallPriceViewModel vm) {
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
