/*
 * Builds the concrete binding for fragment_language. A static table pairs nineteen ids with slot
 * numbers, and mapBindings walks the inflated tree into a 20-slot array. The second constructor
 * then casts each slot into the parent's typed fields, keeping slot 0 as the root view. The layout
 * has no variables, so the dirty-flag cycle only schedules a rebind that clears the flags without
 * touching any view.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the slot index that mapBindings writes that view into.
        // Indices 1 to 19 each appear once, and 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297484, 1);
        sViewsWithIds.put(2131296985, 2);
        sViewsWithIds.put(2131297721, 3);
        sViewsWithIds.put(2131296400, 4);
        sViewsWithIds.put(2131297724, 5);
        sViewsWithIds.put(2131297726, 6);
        sViewsWithIds.put(2131296793, 7);
        sViewsWithIds.put(2131297589, 8);
        sViewsWithIds.put(2131297727, 9);
        sViewsWithIds.put(2131297725, 10);
        sViewsWithIds.put(2131297059, 11);
        sViewsWithIds.put(2131296385, 12);
        sViewsWithIds.put(2131297602, 13);
        sViewsWithIds.put(2131297600, 14);
        sViewsWithIds.put(2131296982, 15);
        sViewsWithIds.put(2131297461, 16);
        sViewsWithIds.put(2131297707, 17);
        sViewsWithIds.put(2131297706, 18);
        sViewsWithIds.put(2131297051, 19);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the slot count: one root plus the nineteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent by position. For example, the id stored with slot 12 becomes
        // firstLayout and the one with slot 4 becomes secondLayout. Edits to the table and to this
        // argument list must stay in step. The zero field count means nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, where a
        // later bind or getBinding on that view looks for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with a flag of 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads are locked on this, so invalidateAll, hasPendingBindings and
        // executeBindings each see a consistent value.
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
            return true;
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
