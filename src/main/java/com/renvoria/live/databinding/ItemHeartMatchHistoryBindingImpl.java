/*
 * Shows one match history entry from a HeartHistoryViewModel. setVariable or setVm stores the vm,
 * and executeBindings reads its matchData LiveData, observes it as local field 0, and copies the
 * avatar, name and country of its current value into the avatar image and two text views. Three
 * bits in mDirtyFlags record why a pass is needed: 0x1 when the observed LiveData emits, 0x2 when
 * a new vm is set, 0x4 on a full invalidation. Any set bit leads to the same full re-read.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.module.match.history.HeartHistoryViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;

public class ItemHeartMatchHistoryBindingImpl extends ItemHeartMatchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These five ids send views found by id to slots 4 to 8 of the array that mapBindings
        // builds. Slots 0 to 3 come from tagged views, which is why the constructor clears tags
        // only on those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297597, 4);
        sViewsWithIds.put(2131297622, 5);
        sViewsWithIds.put(2131297000, 6);
        sViewsWithIds.put(2131297044, 7);
        sViewsWithIds.put(2131297021, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHeartMatchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The other constructor reads up to bindings[8], so an array size of 9 is the smallest
        // that covers index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemHeartMatchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class, and executeBindings registers
        // matchData in that slot as slot 0.
        super(bindingComponent, root, 1
                , (RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countryText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass runs before any vm exists. With a null vm it passes a
        // null avatar url and sets both texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x4 alone already passes the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted, and it is the same id that setVm announces through
        // notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setVm((HeartHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HeartHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings read matchData from the new vm and move the
            // slot 0 observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmViewModel((androidx.lifecycle.MutableLiveData<HeartMatch>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmViewModel(androidx.lifecycle.MutableLiveData<HeartMatch> VmViewModel, int fieldId) {
        // A LiveData emission arrives with field id 0. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmViewModelGetAvatar = null;
        java.lang.String vmViewModelGetName = null;
        com.renvoria.live.data.source.http.response.RandomMatchEntity vmViewModelGetValue = null;
        com.renvoria.live.module.match.history.HeartHistoryViewModel vm = mVm;
        androidx.lifecycle.LiveData<HeartMatch> vmViewModel = null;
        java.lang.String vmViewModelGetCountry = null;

        // The 0x7 mask covers all three bits. For example, after setVm only 0x2 is set, and 0x2 &
        // 0x7 = 2, so the same re-read runs.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.matchData
                vmViewModel = vm.matchData;
            }
            // Registering a null LiveData drops any earlier observer on slot 0, as happens when
            // the vm is null.
            updateLiveDataRegistration(0, vmViewModel);


            // LiveData returns null before its first value is set, and then all three strings stay
            // null.
            if (vmViewModel != null) {
                // read vm.viewModel.getValue()
                vmViewModelGetValue = vmViewModel.getValue();
            }


            if (vmViewModelGetValue != null) {
                // read vm.viewModel.getValue().getAvatar()
                vmViewModelGetAvatar = vmViewModelGetValue.getAvatar();
                // read vm.viewModel.getValue().getName()
                vmViewModelGetName = vmViewModelGetValue.getName();
                // read vm.viewModel.getValue().getCountry()
                vmViewModelGetCountry = vmViewModelGetValue.getCountry();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar goes through ImageLoader with a fixed resource id and 0.
            // TextViewBindingAdapter.setText leaves a view untouched when its text already
            // matches.
            ImageLoader.setImageUri(this.avatarView, vmViewModelGetAvatar, 2131231041, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, vmViewModelGetCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmViewModelGetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.viewModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
