/*
 * Concrete splash binding that connects the title text's click to the view model's skip command.
 * setVm stores the model, sets dirty bit 0x1, notifies observers of BR.vm and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under a lock. If
 * either bit was set, it reads vm.skipCommand and passes it to ClickBindingAdapter.onClickCommand
 * for titleText; a null vm results in a null command.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingCommand;
import unnamed.ClickBindingAdapter;

public class ActivitySplashAcitivityBindingImpl extends ActivitySplashAcitivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2, the splash image, is found by ID. Slot 1, the title text, is not in this
        // table, and it is the view whose tag the constructor clears.
        sViewsWithIds.put(2131297024, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySplashAcitivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the title text and the splash image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySplashAcitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText receives a click binding, so its tag is cleared like the root's.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. Together with the vm bit 0x1 it makes up the 0x3
                // mask tested in executeBindings.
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
        if (com.renvoria.live.BR.vm == variableId) {
            setVm((com.renvoria.live.module.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.splash.SplashViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // The OR keeps any pending full invalidate while adding the vm bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.vm before queuing the rebind.
        notifyPropertyChanged(com.renvoria.live.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setVm that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works on one model even if setVm runs concurrently.
        com.renvoria.live.module.splash.SplashViewModel vm = this.vm;
        BindingCommand vmSkipCommand = null;

        // For example, after setVm alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // command is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.skipCommand
                    vmSkipCommand = vm.skipCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when vmSkipCommand is null, so a null vm hands the adapter a null command.
            ClickBindingAdapter.onClickCommand(this.titleText, vmSkipCommand, false);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
