/*
 * Fills FragmentFairyBoardVideoPreviewBinding from an inflated fragment_fairy_board_video_preview
 * tree and keeps the dirty flags the runtime checks. mapBindings gathers the root and the
 * seventeen views named in sViewsWithIds into an eighteen-slot array; the second constructor casts
 * each slot into the parent's fields, keeps the root as mboundView0, clears its tag, registers on
 * it and schedules a first pass. setVm stores the model only, and executeBindings just resets the
 * flags, so views change only when callers set them directly.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvoria.live.R;

public class FragmentFairyBoardVideoPreviewBindingImpl extends FragmentFairyBoardVideoPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are built.
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297039, 1);
        sViewsWithIds.put(2131297769, 2);
        sViewsWithIds.put(2131297484, 3);
        sViewsWithIds.put(2131297788, 4);
        sViewsWithIds.put(2131297035, 5);
        sViewsWithIds.put(2131297673, 6);
        sViewsWithIds.put(2131296417, 7);
        sViewsWithIds.put(2131296984, 8);
        sViewsWithIds.put(2131297668, 9);
        sViewsWithIds.put(2131296997, 10);
        sViewsWithIds.put(2131297619, 11);
        // This entry uses the R.id.progress constant rather than a literal; its slot, 12, becomes
        // bottomProgress.
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(2131297771, 13);
        sViewsWithIds.put(2131297611, 14);
        sViewsWithIds.put(2131297679, 15);
        sViewsWithIds.put(2131297036, 16);
        sViewsWithIds.put(2131297112, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFairyBoardVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at index 0 and indexes 1 to 17 from the id table; adding a view
        // to the table means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentFairyBoardVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot use, for example: slot 7 becomes thumbnailView, slot 8 avatarView, slot 17
        // topProgress and slot 12 bottomProgress; slot 0 is kept below as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout's layout tag is needed only while matching the tree to the
        // layout, so it is cleared after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x2 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; any nonzero value means a pass is pending.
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
        // Example: setVariable(4, model) stores model and returns true, setVariable(5, model)
        // returns false and stores nothing; for id 4 an object of another type throws
        // ClassCastException.
        boolean variableSet = true;
        // 4 is the generated id of the vm variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.fairyboard.FairyBoardVideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.fairyboard.FairyBoardVideoPreviewViewModel Vm) {
        // Only replaces the reference; without a flag or rebind request, no view reflects the
        // change.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the model, so the pass just clears the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
