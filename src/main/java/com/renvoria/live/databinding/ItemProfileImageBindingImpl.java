/*
 * Finds the two images and the root ConstraintLayout in a single mapBindings pass and passes the
 * images to the parent constructor. The id table fills slots 1 and 2, and slot 0 is the root. With
 * no variables, the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * the dirty flag.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class ItemProfileImageBindingImpl extends ItemProfileImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One key is a literal and one comes from R.id.image, and each value is the array slot
        // that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296930, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemProfileImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two mapped ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemProfileImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the R.id.image view, becomes avatarImage and slot 1 becomes badgeImage.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first because setRootTag then stores the binding on that same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // While this value is nonzero, hasPendingBindings reports true.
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
        // Returns true for any id without keeping the value.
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
    public long mDirtyFlags = -1L;
}
