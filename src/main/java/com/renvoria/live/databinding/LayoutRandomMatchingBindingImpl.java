/*
 * Concrete binding for the random matching layout. mapBindings places the ConstraintLayout root
 * and nine views into a ten-slot array, which the constructor passes to the base class, handing
 * four of the slots over twice. No variables or observed fields exist, so the single dirty flag is
 * the only state. invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutRandomMatchingBindingImpl extends LayoutRandomMatchingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and this table fills slots 1 to 9. Several keys also appear in the
        // quick matching table; the avatar key goes to slot 5 here instead of slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297484, 1);
        sViewsWithIds.put(2131296985, 2);
        sViewsWithIds.put(2131297026, 3);
        sViewsWithIds.put(2131297027, 4);
        sViewsWithIds.put(2131297025, 5);
        sViewsWithIds.put(2131297685, 6);
        sViewsWithIds.put(2131297686, 7);
        sViewsWithIds.put(2131296350, 8);
        sViewsWithIds.put(2131297710, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutRandomMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutRandomMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 3, 5 and 4 are each passed twice. For example, slot 8 becomes both
        // adLimitLayout and actionButton, and slot 4 becomes both secondAvatar and rightView.
        super(bindingComponent, root, 0
            , (com.renvoria.live.module.match.random.NativeAdLimitViewGroup) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.renvoria.live.module.match.random.NativeAdLimitViewGroup) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[5]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at all ones from its initializer; this lowers it to 1, so a rebind
        // stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the binding clean; there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
