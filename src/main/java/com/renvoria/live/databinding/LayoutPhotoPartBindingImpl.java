/*
 * Concrete binding for layout_photo_part. mapBindings collects the root and one ID-tagged view
 * into a two-slot array; the constructor passes slot 1 as both parent arguments and keeps slot 0
 * as the root layout. invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * only clears that bit, since no variables or observed fields exist.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPhotoPartBindingImpl extends LayoutPhotoPartBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The single ID entry goes to slot 1; slot 0 is kept for the root.
        sViewsWithIds.put(2131296834, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public LayoutPhotoPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is slot 0 for the root plus slot 1 for the one ID entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutPhotoPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both parent parameters receive slot 1, so photoList and avatarRecycler refer to the same
        // view.
        super(bindingComponent, root, 0
            , (com.renvoria.live.module.profile.edit.avatarview.TinderRecyclerView) bindings[1]
            , (com.renvoria.live.module.profile.edit.avatarview.TinderRecyclerView) bindings[1]
            );
        // Slot 0 is the root; the cast requires the layout's top element to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the mapping step read, then the root is tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the fields are set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit used.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields, so no change is acted on and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; clearing the bit ends the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
