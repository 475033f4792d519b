/*
 * Builds the gender guide match binding from a layout with two includes and six views found by id,
 * and keeps the two included bindings in step with it. Invalidation, pending checks, the lifecycle
 * owner and rebinding all fan out from this binding to layoutFemale and layoutMale, so callers
 * only drive the outer one. The view model is kept for getVm, but executeBindings never reads it.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.live.filter.GenderFilterViewModel;

/**
 * Generated-style implementation for dialog_gender_guide_match.xml: mapBindings finds the views by the ids below and the
 * included layouts by their tags; no expression reads the variables.
 */
public class DialogGenderGuideMatchBindingImpl extends DialogGenderGuideMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the mapBindings array. Both includes hang off slot 0, the root
        // ConstraintLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both entries name the same layout, so they differ only by slots 4 and 5. The constructor
        // casts those to layoutFemale and layoutMale in that order.
        sIncludes.setIncludes(0,
            new String[] {"layout_gender_wrapper", "layout_gender_wrapper"},
            new int[] {4, 5},
            new int[] {R.layout.layout_gender_wrapper, R.layout.layout_gender_wrapper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        // Ids skip 4 and 5 because those slots hold the included bindings.
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.tv_diamond, 7);
        sViewsWithIds.put(R.id.tv_diamond_label, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogGenderGuideMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots means 1 root, 6 views found by id, and 2 includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogGenderGuideMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves two observable field slots. onFieldChange below ignores any
        // change on them.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (LayoutGenderWrapperBinding) bindings[4]
            , (LayoutGenderWrapperBinding) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single nonzero bit is enough, because hasPendingBindings and executeBindings only
            // test for nonzero.
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their own views are rebound in the same
        // pass. This needs super to have set the fields first.
        layoutFemale.invalidateAll();
        layoutMale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while either include still is, even after its own
        // flag is clear.
        if (layoutFemale.hasPendingBindings()) {
            return true;
        }
        if (layoutMale.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted. A value of another type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((GenderFilterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable GenderFilterViewModel vm) {
        // Only the field changes: no flag is set and no rebind is requested, so this call does not
        // touch the views.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings use the same owner for anything they observe.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFemale.setLifecycleOwner(lifecycleOwner);
        layoutMale.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field means no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so a rebind requested during the pass
            // is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings inside this pass, female first and then male.
        executeBindingsOn(layoutFemale);
        executeBindingsOn(layoutMale);
    }
}
