/*
 * Concrete binding for the gift layout: it maps the inflated tree into a six-slot array, passes
 * five slots to the base class as typed views and keeps slot zero, the root LinearLayout, for
 * itself. The layout declares no variables or observed fields. A single dirty flag is therefore
 * the only state, set by invalidateAll and cleared by executeBindings under this object's lock.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GiftLayoutBindingImpl extends GiftLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; the root is slot 0 and
        // needs no entry. Slots and the constructor's casts must stay in step, and they do not
        // follow parameter order: slot 2 feeds contentLayout and slot 3 feeds titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296823, 1);
        sViewsWithIds.put(2131296825, 2);
        sViewsWithIds.put(2131296824, 3);
        sViewsWithIds.put(2131297687, 4);
        sViewsWithIds.put(2131297014, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public GiftLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GiftLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapping, then setRootTag attaches this binding to the
        // root so the library can find it again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0 alone; hasPendingBindings then
                // reports true until executeBindings resets it to zero.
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
