/*
 * Finds the four child views and the root RelativeLayout in one pass over the hierarchy and hands
 * the children to the abstract parent. The static table maps view ids to array slots 1 to 4, and
 * mapBindings fills a five-slot array with the root at slot 0. The constructor then casts each
 * slot. The layout has no variables or observables, so invalidateAll sets the dirty flag and
 * executeBindings clears it without touching any view.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemProfileGridPhotoBindingImpl extends ItemProfileGridPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are the slots where mapBindings stores each view it finds,
        // so the casts in the constructor depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297037, 1);
        sViewsWithIds.put(2131297062, 2);
        sViewsWithIds.put(2131296993, 3);
        sViewsWithIds.put(2131297836, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemProfileGridPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is root slot 0 plus the four entries in sViewsWithIds; a smaller size would leave
        // no room for index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemProfileGridPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 3 to photoImage, 1 to checkImage, 2 to
        // uploadProgress and 4 to overlayView, in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mboundView0 is the root, so its tag is cleared before setRootTag stores the binding; the
        // reverse order would wipe that tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true as long as this value is nonzero.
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
        // Returns true for any id and stores nothing.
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
            // There are no expressions, so a binding pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
