/*
 * Concrete binding for dialog_gender_guide that builds an eleven-slot view array and keeps its own
 * state in a dirty-flag word while also driving the two included gender layouts. mapBindings puts
 * the root in slot 0, the included layout_gender_wrapper bindings in slots 1 and 2, and fills
 * slots 3 to 10 from sViewsWithIds; the second constructor then casts them into the parent's
 * fields. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on
 * this binding and then on both included ones. A change reported by an include sets that include's
 * own dirty bit through onFieldChange.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvoria.live.module.live.filter.GenderFilterViewModel;
import com.renvoria.live.R;

public class DialogGenderGuideBindingImpl extends DialogGenderGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count given to mapBindings; setIncludes records that the root in
        // slot 0 contains two includes of the same layout, placed in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"layout_gender_wrapper", "layout_gender_wrapper"}
            , new int[] {1, 2}
            , new int[] {2131493150, 2131493150});
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indices; these start at 3 because slots 1 and 2
        // belong to the includes.
        sViewsWithIds.put(2131296556, 3);
        sViewsWithIds.put(2131297566, 4);
        sViewsWithIds.put(2131297563, 5);
        sViewsWithIds.put(2131296691, 6);
        sViewsWithIds.put(2131296693, 7);
        sViewsWithIds.put(2131296574, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(2131297695, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 tracks the female include, 0x2 the male include and 0x8 a full invalidation; the
     * starting all-ones value is narrowed by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DialogGenderGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogGenderGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one for each observed include; slot 2 becomes
        // genderFemale and slot 1 becomes genderMale, in the order the parent constructor takes
        // them.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (LayoutGenderWrapperBinding) bindings[2]
            , (LayoutGenderWrapperBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 clears any per-include bits, and the includes are then invalidated
                // too, so all three bindings rebind on the next pass.
                mDirtyFlags = 0x8L;
        }
        genderMale.invalidateAll();
        genderFemale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags, so pending work in either one
        // keeps the whole dialog reported as pending.
        if (genderMale.hasPendingBindings()) {
            return true;
        }
        if (genderFemale.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves mVm unchanged.
        if (4 == variableId) {
            setVm((GenderFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GenderFilterViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the female include and 1 is the male include; any other id changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogLiveGenderFemale((LayoutGenderWrapperBinding) object, fieldId);
            case 1 :
                return onChangeDialogLiveGenderMale((LayoutGenderWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogLiveGenderFemale(LayoutGenderWrapperBinding DialogLiveGenderFemale, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the female bit and returns true; any other field id from that
            // include is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDialogLiveGenderMale(LayoutGenderWrapperBinding DialogLiveGenderMale, int fieldId) {
        switch (fieldId) {
            // Same rule as the female handler, but it sets bit 0x2 for the male include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared here; the includes then run their own pending bindings,
            // male first and then female.
            mDirtyFlags = 0;
        }
        executeBindingsOn(genderMale);
        executeBindingsOn(genderFemale);
    }

    /** Passes the LifecycleOwner on to both included bindings as well. */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        genderMale.setLifecycleOwner(lifecycleOwner);
        genderFemale.setLifecycleOwner(lifecycleOwner);
    }
}
