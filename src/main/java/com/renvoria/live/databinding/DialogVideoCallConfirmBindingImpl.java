/*
 * Concrete binding for a dialog layout. mapBindings collects the root and the seven views named in
 * sViewsWithIds into an eight-slot array, and the constructor passes those slots to the base
 * class. The only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock. The layout has no variables and no
 * observed fields.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class DialogVideoCallConfirmBindingImpl extends DialogVideoCallConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0; the view under
        // R.id.action_container fills slot 3, which becomes actionContainer.
        sViewsWithIds.put(2131297721, 1);
        sViewsWithIds.put(2131297617, 2);
        sViewsWithIds.put(R.id.action_container, 3);
        sViewsWithIds.put(2131296495, 4);
        sViewsWithIds.put(2131296497, 5);
        sViewsWithIds.put(2131297228, 6);
        sViewsWithIds.put(2131296991, 7);
    }
    @NonNull
    public final ConstraintLayout root;

    public DialogVideoCallConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root plus the seven mapped ids, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogVideoCallConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: slot 7 becomes icon,
        // slot 6 buttonRow and slot 1 subtitle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root must be a ConstraintLayout for this cast, unlike the abstract class, which does
        // not fix the root type.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag records this binding on the root so the library can find the binding from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one flag this class sets; any nonzero value counts as pending until
                // executeBindings clears it.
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
        // Neither the id nor the value is checked; every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; running bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
