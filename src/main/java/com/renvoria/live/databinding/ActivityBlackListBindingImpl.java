/*
 * Wires the block-list screen's view model to its views. The model's orientation field drives the
 * RecyclerView's linear layout manager, and its refresh and load-more switches and commands
 * configure the refresh layout. Setting the model, or a change in the observed orientation field,
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose inputs changed. invalidateAll runs from the
 * constructor, so the first pass binds everything.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297484, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(2131296985, 5);
        sViewsWithIds.put(2131297636, 6);
        sViewsWithIds.put(2131296730, 7);
        sViewsWithIds.put(2131297111, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the highest slot used, 8. mapBindings walks the inflated tree
        // and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings uses for vm.orientation
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers the layout put on these views once they have been collected.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch even before a model is set. With no
        // model, every value stays at its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone matches both the 0x7 and 0x6 masks in
                // executeBindings, so it forces every update.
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
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.settings.block.BlackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.settings.block.BlackListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x2 falls under both masks, so a new model re-reads the orientation and all of
            // the refresh settings.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the vm property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the orientation field registered in executeBindings. Any other slot
                // returns false.
                return onChangeVmOrientation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOrientation(androidx.databinding.ObservableField<java.lang.Boolean> VmOrientation, int fieldId) {
        // fieldId 0 means the observable changed as a whole. Only then is bit 0x1 marked and true
        // returned so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmOrientation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmOrientationGet = false;
        com.renvoria.live.module.settings.block.BlackListViewModel vm = viewModel;
        unnamed.BindingCommand vmOnRefreshCommand = null;
        unnamed.BindingCommand vmOnLoadMoreCommand = null;
        boolean vmEnableRefresh = false;
        unnamed.BindingCommand vmOnAutoRefreshCommand = null;
        boolean vmEnableLoadMore = false;

        // Example: only the orientation field changed, so dirtyFlags is 0x1. Since 0x1 & 0x7 is
        // nonzero, the orientation is re-read, but 0x1 & 0x6 is zero, so the refresh settings
        // below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.orientation
                    vmOrientation = vm.orientation;
                }
                // Registers the current orientation field under slot 0 so later changes reach
                // onFieldChange. Passing null when there is no model drops any earlier
                // registration.
                updateRegistration(0, vmOrientation);


                // A null field and a null value both leave the flag false, since safeUnbox turns a
                // null Boolean into false.
                if (vmOrientation != null) {
                    // read vm.orientation.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmOrientationGet = ViewDataBinding.safeUnbox(vmOrientation.get());
                }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm.onRefreshCommand
                        vmOnRefreshCommand = vm.onRefreshCommand;
                        // read vm.enableRefresh()
                        vmEnableRefresh = vm.enableRefresh();
                        // read vm.onAutoRefreshCommand
                        vmOnAutoRefreshCommand = vm.onAutoRefreshCommand;
                        // read vm.enableLoadMore()
                        vmEnableLoadMore = vm.enableLoadMore();
                        // read vm.onLoadMoreCommand
                        vmOnLoadMoreCommand = vm.onLoadMoreCommand;
                    }
            }
        }
        // Runs for any dirty bit. With no model, the layout manager still receives false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.common.architecture.binding.viewadapter.recyclerview.ViewAdapter.setLinearLayoutManager(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxVmOrientationGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.refreshLayout.setEnableLoadMore(vmEnableLoadMore);
            this.refreshLayout.setEnableRefresh(vmEnableRefresh);
            // All three commands go to a single adapter call. Any command that is not read because
            // the model is null is passed as null.
            unnamed.RefreshBindingAdapter.onRefreshCommand(this.refreshLayout, vmOnRefreshCommand, vmOnLoadMoreCommand, vmOnAutoRefreshCommand);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.orientation
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
