/*
 * Turns an inflated fragment_fairy_board tree into a filled FragmentFairyBoardBinding and keeps a
 * dirty-flag word that the data binding runtime checks. The two-argument constructor has
 * mapBindings collect the root plus the seven views in sViewsWithIds into an eight-slot array; the
 * three-argument one casts those slots into the parent's fields, clears the root tag, registers
 * the binding on the root and marks it dirty. executeBindings only clears the flags, so a model
 * stored through setVm reaches no view.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFairyBoardBindingImpl extends FragmentFairyBoardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297020, 1);
        sViewsWithIds.put(2131297082, 2);
        sViewsWithIds.put(2131296831, 3);
        sViewsWithIds.put(2131297484, 4);
        sViewsWithIds.put(2131296985, 5);
        sViewsWithIds.put(2131297102, 6);
        sViewsWithIds.put(2131297789, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFairyBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 holds the root view, indexes 1 to 7 come from the id table, so the
        // size must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentFairyBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. Slot use, for example: slot 3
        // becomes backgroundView, slot 5 leftArrow, slot 1 rightArrow and slot 7 viewPager.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is needed only while the tree is matched to this layout, so it is
        // cleared once the mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view yields this same
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and queues the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one this class sets; any nonzero value counts as a pending
                // bind.
                mDirtyFlags = 0x2L;
        }
        // Asks the runtime for a later pass, which ends up in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set from another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(4, model) stores model and returns true, while setVariable(7,
        // model) stores nothing and returns false. For id 4 a null clears the model, and an object
        // of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 4 is the generated id of the vm variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.fairyboard.FairyBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.fairyboard.FairyBoardViewModel Vm) {
        // Only swaps the reference: no flag is set and no rebind is asked for, so the views stay
        // as they are.
        this.viewModel = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a change to react to, so this always
        // returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the model, so a bind pass amounts to clearing the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
