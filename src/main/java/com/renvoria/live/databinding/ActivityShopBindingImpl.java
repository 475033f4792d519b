/*
 * Concrete shop binding. A static table maps view IDs to slots in a 21-element bindings array, and
 * the constructor casts each slot to the type the parent constructor expects. Dirty flags record
 * whether a rebind is owed: invalidateAll sets a flag and requests a rebind, and executeBindings
 * clears the flags without touching any view. setVm only stores the model, so no view content in
 * this layout depends on vm.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class ActivityShopBindingImpl extends ActivityShopBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view ID to its index in the bindings array. Slot 0 is absent from this
        // table; the constructor reads it as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297572, 2);
        sViewsWithIds.put(2131297398, 3);
        sViewsWithIds.put(2131296690, 4);
        sViewsWithIds.put(2131297430, 5);
        sViewsWithIds.put(2131297429, 6);
        sViewsWithIds.put(2131297424, 7);
        sViewsWithIds.put(2131297435, 8);
        sViewsWithIds.put(2131297017, 9);
        sViewsWithIds.put(2131296377, 10);
        sViewsWithIds.put(2131297431, 11);
        sViewsWithIds.put(2131297599, 12);
        sViewsWithIds.put(2131296703, 13);
        sViewsWithIds.put(2131297243, 14);
        sViewsWithIds.put(2131297679, 15);
        sViewsWithIds.put(2131296595, 16);
        sViewsWithIds.put(2131296593, 17);
        sViewsWithIds.put(2131296594, 18);
        sViewsWithIds.put(2131297343, 19);
        sViewsWithIds.put(2131297480, 20);
    }
    /**
     * The root ConstraintLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public ActivityShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: indices 1 through 20 from the ID table plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false. Slots must line up with the parent parameter list;
        // for example, bindings[10] becomes lottieLeft and bindings[17] becomes lottieRight.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.renvoria.live.ui.widget.ObliqueProgressbar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.common.architecture.ui.widget.statelayout.StateView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, any earlier flags with the single bit 0x2. Any
                // nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writers, so a concurrent clear in
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is recognised; any other id returns false. A BR.vm value that is not a
        // ShopViewModel throws ClassCastException at the cast.
        if (com.renvoria.live.BR.vm == variableId) {
            setVm((com.renvoria.live.module.shop.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.shop.ShopViewModel Vm) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so a pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
