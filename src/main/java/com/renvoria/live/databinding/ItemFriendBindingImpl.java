/*
 * Builds the item_friend binding by collecting every view with an id into an array in one tree
 * walk, then passing the slots to the abstract class. The layout binds no variables, so the
 * dirty-flag cycle only tracks whether a rebind is pending and never changes a view. Construction
 * and invalidateAll set the flag, and executeBindings clears it. The flag is guarded by this
 * object's monitor, so its reads and writes never interleave.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public class ItemFriendBindingImpl extends ItemFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are array indices for mapBindings, with 0 kept for the root. The
        // contentLayout field receives the view with id content, and avatarView receives the one
        // with id id_7f0902d8.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.id_7f0902d8, 3);
        sViewsWithIds.put(R.id.countryFlag, 4);
        sViewsWithIds.put(R.id.ageText, 5);
        sViewsWithIds.put(R.id.countryText, 6);
        sViewsWithIds.put(R.id.nameText, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. Every cast must match
        // the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AvatarWithFrame) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root of this layout is a LinearLayout. Its plain tag is cleared after mapping, and
        // setRootTag then attaches this binding to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every id, because item_friend declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a bind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at start, and the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
