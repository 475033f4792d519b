/*
 * Fills FragmentFairyBoardChildBinding from an inflated fragment_fairy_board_child tree and keeps
 * the dirty flags the data binding runtime checks. mapBindings gathers the root and the eight
 * views in sViewsWithIds into a nine-slot array, the second constructor casts the slots into the
 * parent's fields, then clears the root tag, registers on the root and schedules a first pass. The
 * model set through setVm is stored only, and executeBindings does nothing but reset the flags.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFairyBoardChildBindingImpl extends FragmentFairyBoardChildBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so no nested bindings are created.
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296585, 1);
        sViewsWithIds.put(2131297343, 2);
        sViewsWithIds.put(2131297111, 3);
        sViewsWithIds.put(2131296730, 4);
        sViewsWithIds.put(2131297003, 5);
        sViewsWithIds.put(2131297627, 6);
        sViewsWithIds.put(2131297626, 7);
        sViewsWithIds.put(2131297689, 8);
    }

    public FragmentFairyBoardChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root in slot 0 and one slot for each of the eight id entries, indexes 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentFairyBoardChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes refreshLayout, so the SwipeRefreshLayout is the top of the
        // tree; slot 1 becomes rootLayout, slot 3 videoList and slot 2 commentList.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root here is refreshLayout, with no separate root field, so its layout tag is
        // cleared through that field after mapping.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x2 is the only bit used.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later pass through the runtime, which calls executeBindings.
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
        // Only id 4 is handled: a matching call stores the model and returns true, and any other
        // id changes nothing and returns false.
        boolean variableSet = true;
        // 4 is the generated id of the vm variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.fairyboard.FairyBoardChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.fairyboard.FairyBoardChildViewModel Vm) {
        // Stores the reference without setting a flag or requesting a rebind, so no view changes.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no change can arrive and the answer
        // is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view reads the model;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
