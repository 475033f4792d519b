/*
 * Concrete binding for dialog_free_diamond that maps the inflated tree into an eight-slot array
 * and tracks pending work in a dirty-flag word. The public constructor asks mapBindings to put the
 * root in slot 0 and fill slots 1 to 7 from the id table in sViewsWithIds. The second constructor
 * casts those slots into the parent's view fields, marks everything dirty and requests a rebind.
 * executeBindings then only clears the flags, and setVm only stores the model.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.reward.FreeDiamondViewModel;
import com.renvoria.live.R;

public class DialogFreeDiamondBindingImpl extends DialogFreeDiamondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; the highest slot is 7, so
        // the array passed through mapBindings needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296373, 1);
        sViewsWithIds.put(2131296556, 2);
        sViewsWithIds.put(2131296694, 3);
        sViewsWithIds.put(2131297122, 4);
        sViewsWithIds.put(2131296499, 5);
        sViewsWithIds.put(2131296574, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public DialogFreeDiamondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogFreeDiamondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so nothing here is observed and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (ProgressBar) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker set during data-binding inflation;
        // setRootTag then stores this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one bit this class uses to mean "everything invalid"; any non-zero
                // value keeps hasPendingBindings true until executeBindings runs.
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
        // Only variable id 4 is recognised; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setVm((FreeDiamondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FreeDiamondViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so resetting the flags is all it takes to report the
            // binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
