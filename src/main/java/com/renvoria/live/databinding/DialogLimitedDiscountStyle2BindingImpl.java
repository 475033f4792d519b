/*
 * Concrete binding for the second discount dialog style. A fixed table maps each view id to a
 * slot, and mapBindings fills a 26-slot array from the inflated root. The constructor hands slots
 * 1 to 25 to the parent and keeps slot 0 as the root layout. It tracks work only through
 * mDirtyFlags and stores the view model without reading it; executeBindings simply clears the
 * flags.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLimitedDiscountStyle2BindingImpl extends DialogLimitedDiscountStyle2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 are keyed by literal ids and slots 16 to 25 by named id constants. Every
        // slot must stay below the array size 26 passed to mapBindings. Adding a view means adding
        // an entry here, raising that size, and passing the new slot to the parent constructor.
        sViewsWithIds.put(2131296556, 1);
        sViewsWithIds.put(2131296582, 2);
        sViewsWithIds.put(2131297772, 3);
        sViewsWithIds.put(2131297780, 4);
        sViewsWithIds.put(2131297775, 5);
        sViewsWithIds.put(2131296579, 6);
        sViewsWithIds.put(2131296686, 7);
        sViewsWithIds.put(2131296702, 8);
        sViewsWithIds.put(2131297243, 9);
        sViewsWithIds.put(2131297307, 10);
        sViewsWithIds.put(2131296500, 11);
        sViewsWithIds.put(2131296595, 12);
        sViewsWithIds.put(2131296593, 13);
        sViewsWithIds.put(2131296594, 14);
        sViewsWithIds.put(2131296703, 15);
        sViewsWithIds.put(com.renvoria.live.R.id.backgroundImage, 16);
        sViewsWithIds.put(com.renvoria.live.R.id.videoContainer, 17);
        sViewsWithIds.put(com.renvoria.live.R.id.closeButton, 18);
        sViewsWithIds.put(com.renvoria.live.R.id.goldText, 19);
        sViewsWithIds.put(com.renvoria.live.R.id.discountText, 20);
        sViewsWithIds.put(com.renvoria.live.R.id.llCountdownTime, 21);
        sViewsWithIds.put(com.renvoria.live.R.id.countdownText, 22);
        sViewsWithIds.put(com.renvoria.live.R.id.price, 23);
        sViewsWithIds.put(com.renvoria.live.R.id.originalPrice, 24);
        sViewsWithIds.put(com.renvoria.live.R.id.payButton, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLimitedDiscountStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public DialogLimitedDiscountStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at its parameter position. Slot 11 becomes priceText, slot
        // 3 becomes roundLayout, and slots 16 to 25 fill the ten trailing views in order, from
        // backgroundImage to payButton. A mismatched type throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.renvoria.live.ui.widget.round.RoundFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here. With no observed fields, this class never sets any
                // other bit after construction.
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
        // Id 4 selects the view model; other ids return false and change nothing.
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
        // Clearing the flags under the lock makes hasPendingBindings report false afterwards. No
        // view property is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
