/*
 * Ties the inflated profile video preview layout to typed view references. A static table gives
 * each mapped view a slot in a 15-entry bindings array, and the constructor casts those slots into
 * the parent's fields. A single dirty flag tracks whether a rebind is pending. Setting the view
 * model only stores it, and executeBindings clears the flag without updating any view.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvoria.live.R;

public class FragmentProfileVideoPreviewBindingImpl extends FragmentProfileVideoPreviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here run from 1 to 14; slot 0 is not listed because it holds the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(2131297039, 1);
        sViewsWithIds.put(2131297769, 2);
        sViewsWithIds.put(2131297484, 3);
        sViewsWithIds.put(2131296417, 4);
        sViewsWithIds.put(2131296984, 5);
        sViewsWithIds.put(2131297668, 6);
        sViewsWithIds.put(2131296997, 7);
        sViewsWithIds.put(2131297619, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(2131297771, 10);
        sViewsWithIds.put(2131297611, 11);
        sViewsWithIds.put(2131297679, 12);
        sViewsWithIds.put(2131297036, 13);
        sViewsWithIds.put(2131297112, 14);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public FragmentProfileVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 must be the highest slot in sViewsWithIds plus one, so the root and
        // the fourteen mapped views all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentProfileVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. The casts must follow the parent
        // constructor's parameter order, and a view of another type in a slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then ties this
        // binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones starting value of
        // mDirtyFlags with a single bit and schedules a rebind.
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
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller can tell the variable was not handled; a
        // non-null value of another type throws on the cast.
        boolean variableSet = true;
        // 4 is the id of the vm variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.profile.detail.ProfileVideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.profile.detail.ProfileVideoPreviewViewModel Vm) {
        // This only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
