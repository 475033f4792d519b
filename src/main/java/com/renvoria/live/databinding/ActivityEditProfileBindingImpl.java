/*
 * Binds a profile-editing screen whose content comes from two included layouts, each with its own
 * binding. This binding binds no view-model values itself, and its dirty bits only track the
 * nested bindings. Invalidation, pending-work checks, the lifecycle owner and binding execution
 * are all forwarded to both nested bindings. The view model set here is only stored.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 8 matches the slot count given to mapBindings. Both includes sit inside the
        // view in slot 1, and their bindings go to slots 2 and 3, in the same order as the names
        // and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_photo_part", "layout_other_part"},
            new int[] {2, 3},
            new int[] {2131493170,
                2131493168});
        // Only slots 4 to 7 are found by id. Slots 0 and 1 come from tagged views, which is why
        // their tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(2131297301, 5);
        sViewsWithIds.put(2131297303, 6);
        sViewsWithIds.put(2131297302, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observed slot per nested binding: slot 0 for the photo part and slot
        // 1 for the other part, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.renvoria.live.databinding.LayoutOtherPartBinding) bindings[3]
            , (com.renvoria.live.databinding.LayoutPhotoPartBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh. The nested bindings are invalidated too, so their
                // own views rebind as well.
                mDirtyFlags = 0x8L;
        }
        photoPartBinding.invalidateAll();
        otherPartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, since this binding's
        // executeBindings is what runs them.
        if (photoPartBinding.hasPendingBindings()) {
            return true;
        }
        if (otherPartBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.profile.edit.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.profile.edit.EditProfileViewModel Vm) {
        this.viewModel = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested bindings observe with the same owner as their container.
        photoPartBinding.setLifecycleOwner(lifecycleOwner);
        otherPartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPhotoPart((com.renvoria.live.databinding.LayoutPhotoPartBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOtherPart((com.renvoria.live.databinding.LayoutOtherPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPhotoPart(com.renvoria.live.databinding.LayoutPhotoPartBinding PhotoPartBinding, int fieldId) {
        // Only whole-object changes (fieldId 0) mark bit 0x1. Any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOtherPart(com.renvoria.live.databinding.LayoutOtherPartBinding OtherPartBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no view here depends on them. Both
        // nested bindings are then executed in turn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the photo section's bindings, then the other section's.
        executeBindingsOn(photoPartBinding);
        executeBindingsOn(otherPartBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoPart
        flag 1 (0x2L): otherPart
        flag 3 (0x8L): null
    flag mapping end*/
}
