/*
 * Concrete binding for the discount dialog. mapBindings turns the inflated hierarchy into an array
 * of views, which the constructor passes to the abstract parent. Pending work is tracked in the
 * dirty-flag field. No view is written from the view model here: setVm only stores the reference
 * and executeBindings only clears the flags.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLimitedDiscountBindingImpl extends DialogLimitedDiscountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids take slots 1 to 12, and the array size 13 passed below must exceed the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296556, 1);
        sViewsWithIds.put(2131296595, 2);
        sViewsWithIds.put(2131296593, 3);
        sViewsWithIds.put(2131296594, 4);
        sViewsWithIds.put(2131296686, 5);
        sViewsWithIds.put(2131296703, 6);
        sViewsWithIds.put(2131296701, 7);
        sViewsWithIds.put(2131296689, 8);
        sViewsWithIds.put(2131296702, 9);
        sViewsWithIds.put(2131297243, 10);
        sViewsWithIds.put(2131297307, 11);
        sViewsWithIds.put(2131296500, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLimitedDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogLimitedDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each slot is cast to the
        // type at its parameter position; for example, slot 12 becomes valueText and slot 1
        // becomes badgeImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run by this point. This call replaces
        // its all-ones value with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted, as the view model. Any other id leaves the
        // binding unchanged and returns false, so the caller knows it was not applied.
        if (4 == variableId) {
            setVm((com.renvoria.live.module.shop.discount.LimitedDiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.shop.discount.LimitedDiscountViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
