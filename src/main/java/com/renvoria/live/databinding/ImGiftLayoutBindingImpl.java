/*
 * Generated subclass that turns the inflated tree into a six-slot array, casts slots one to five
 * into the base class's fields and keeps slot zero, the root LinearLayout. With no variables or
 * observed fields, the only state is the dirty flag. Construction sets it and requests a rebind,
 * and executeBindings clears it without binding anything.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImGiftLayoutBindingImpl extends ImGiftLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Same id-to-slot table as the gift layout implementation. The constructor reads slot 2 as
        // contentLayout and slot 3 as titleText, so editing one side requires editing the other.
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

    public ImGiftLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array, root first, using the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ImGiftLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewSwitcher) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holding the lock keeps this write from interleaving across threads with the
                // reads in hasPendingBindings and the reset in executeBindings.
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
