/*
 * Wires the heart-match fragment layout to its binding object. The constructor collects the root
 * ConstraintLayout and the ViewPager2 into a two-slot array, passes the pager to the base class,
 * attaches the binding to the root and marks it dirty. mDirtyFlags is the only state the methods
 * share, and every read or write of it holds this object's monitor: invalidateAll raises it,
 * hasPendingBindings tests it and executeBindings clears it. The view model handed in through
 * setVariable is stored, but nothing here reads it.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.match.heart.HeartMatchViewModel;

/**
 * Generated-style implementation for fragment_heart_match.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentHeartMatchBindingImpl extends FragmentHeartMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the pager's view id to slot 1 of the bindings array; slot 0 always holds the root,
        // which needs no entry.
        sViewsWithIds.put(R.id.view_pager, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHeartMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array length, root plus pager; any slot number put in sViewsWithIds must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentHeartMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((HeartMatchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable HeartMatchViewModel vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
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
