/*
 * Concrete binding for dialog_avatar_tips.xml. mapBindings collects the root ConstraintLayout into
 * slot 0 and eleven id-tagged texts and icons into slots 1–11. The constructor passes those eleven
 * views to the parent in slot order, then tags the root with this binding and schedules one pass.
 * mDirtyFlags is the only changing state, read and written under the instance lock.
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
import com.renvoria.live.R;

/**
 * Generated-style implementation for dialog_avatar_tips.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class DialogAvatarTipsBindingImpl extends DialogAvatarTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot values run from 1 to 11 with no gaps; the highest, 11, plus the root slot gives the
        // 12 passed to mapBindings.
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.first_icon, 2);
        sViewsWithIds.put(R.id.second_text, 3);
        sViewsWithIds.put(R.id.second_icon, 4);
        sViewsWithIds.put(R.id.third_text, 5);
        sViewsWithIds.put(R.id.third_icon, 6);
        sViewsWithIds.put(R.id.fourth_text, 7);
        sViewsWithIds.put(R.id.fifth_text, 8);
        sViewsWithIds.put(R.id.sixth_icon, 9);
        sViewsWithIds.put(R.id.seventh_icon, 10);
        sViewsWithIds.put(R.id.eighth_text, 11);
    }

    /**
     * Holds slot 0, the layout root, kept apart from the eleven views passed to the parent.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Begins at -1, so hasPendingBindings is true before and after the constructor's
     * invalidateAll, until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogAvatarTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogAvatarTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextView casts apply to slots 1, 3, 5, 7, 8 and 11, and ImageView casts to slots 2, 4,
        // 6, 9 and 10. A mismatch with the layout's view types throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag that mapBindings read; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 serves only as a nonzero marker; executeBindings sets the word back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 means no observable is registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the word makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
