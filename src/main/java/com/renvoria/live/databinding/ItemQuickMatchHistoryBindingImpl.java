/*
 * Loads the avatar image from the view model's matchItem LiveData and keeps it current. setVm sets
 * one bit in mDirtyFlags, a change of the observed LiveData sets another, and each of them leads
 * to a rebind. executeBindings snapshots and clears the flags under the lock, walks vm,
 * vm.matchItem and its value to get the avatar string, renews the LiveData registration and hands
 * the string to ImageLoader. Only the avatar view is bound, and the other views are only located
 * by id.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renvoria.live.module.match.history.QuickMatchHistoryItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;
import unnamed.QuickMatchHistory;

public class ItemQuickMatchHistoryBindingImpl extends ItemQuickMatchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 come from this table, slot 0 is the root, and slot 1 is the avatar view,
        // which is not listed here and whose tag the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297668, 2);
        sViewsWithIds.put(2131296997, 3);
        sViewsWithIds.put(2131297619, 4);
        sViewsWithIds.put(2131297000, 5);
        sViewsWithIds.put(2131297044, 6);
        sViewsWithIds.put(2131297029, 7);
        sViewsWithIds.put(2131297061, 8);
        sViewsWithIds.put(com.renvoria.live.R.id.textMessage, 9);
        sViewsWithIds.put(com.renvoria.live.R.id.textCall, 10);
        sViewsWithIds.put(com.renvoria.live.R.id.likeView, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemQuickMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the avatar at 1 and the ten table ids at 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that executeBindings uses for
        // vm.matchItem; bindings[1] is passed twice, so avatarImage and avatarView refer to the
        // same RoundedImageView.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Both tags are cleared before setRootTag, because the root is one of those views and must
        // keep the binding tag that setRootTag stores.
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not in the flag mapping below, but it falls inside the 0x7 mask, so a
                // full invalidate reloads the avatar.
                mDirtyFlags = 0x4L;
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
        // 4 is the vm variable id, the same value that setVm sends to notifyPropertyChanged; any
        // other id returns false and stores nothing.
        if (4 == variableId) {
            setVm((QuickMatchHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable QuickMatchHistoryItemViewModel Vm) {
        // A null model is accepted; the next pass then finds no matchItem and passes a null avatar
        // on. The 0x2 bit set below puts that pass inside the 0x7 mask.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that executeBindings registers with
                // updateLiveDataRegistration(0, ...), so the object here is vm.matchItem.
                return onChangeVmViewModel((MutableLiveData<QuickMatchHistory>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmViewModel(MutableLiveData<QuickMatchHistory> VmViewModel, int fieldId) {
        // LiveData changes arrive with fieldId 0, and returning true makes ViewDataBinding request
        // a rebind; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickMatchHistoryItemViewModel vm = mVm;
        String vmViewModelAvatar = null;
        QuickMatchHistory vmViewModelValue = null;
        MutableLiveData<QuickMatchHistory> vmViewModel = null;

        // 0x7 covers matchItem (0x1), vm (0x2) and the invalidate bit (0x4); for example, after
        // setVm the flags are 0x2, and 0x2 & 0x7 = 2, so the chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.matchItem
                    vmViewModel = vm.matchItem;
                }
                // This runs even when vmViewModel is null, so a replaced or cleared vm stops
                // feeding changes from its old LiveData and any new one is observed at local field
                // 0.
                updateLiveDataRegistration(0, vmViewModel);


                if (vmViewModel != null) {
                    // read vm.matchItem.getValue()
                    vmViewModelValue = vmViewModel.getValue();
                }


                // A null at any step, whether vm, matchItem or its current value, leaves the
                // avatar string null.
                if (vmViewModelValue != null) {
                    // read vm.matchItem.getValue().getAvatar()
                    vmViewModelAvatar = vmViewModelValue.getAvatar();
                }
        }
        // This repeats the first mask, so the image is set in exactly the passes that re-read the
        // avatar.
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar may be null here, and the two trailing arguments are the same on every
            // call.
            ImageLoader.setImageUri(this.avatarImage, vmViewModelAvatar, 2131231041, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.matchItem
        flag 1 (0x2L): vm
        flag mapping end*/
}
