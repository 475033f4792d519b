/*
 * Connects a chat screen's view model to its back button by attaching the model's
 * finishActivityCallback command as the button's click handler. The other views are only collected
 * into fields for callers; executeBindings touches no view but the back button. Setting the model
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits before
 * reapplying the click command. No observable fields are watched, so a new model or a full
 * invalidation is the only trigger.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityImChatBindingImpl extends ActivityImChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 27 are located by id. Slot 0 is the root and slot 1 the back button, both
        // found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297570, 2);
        sViewsWithIds.put(2131297484, 3);
        sViewsWithIds.put(2131296984, 4);
        sViewsWithIds.put(2131297202, 5);
        sViewsWithIds.put(2131297668, 6);
        sViewsWithIds.put(2131297622, 7);
        sViewsWithIds.put(2131297030, 8);
        sViewsWithIds.put(2131296548, 9);
        sViewsWithIds.put(2131297178, 10);
        sViewsWithIds.put(2131296546, 11);
        sViewsWithIds.put(2131296521, 12);
        sViewsWithIds.put(2131296422, 13);
        sViewsWithIds.put(2131296545, 14);
        sViewsWithIds.put(2131296948, 15);
        sViewsWithIds.put(2131296797, 16);
        sViewsWithIds.put(2131296796, 17);
        sViewsWithIds.put(2131297693, 18);
        sViewsWithIds.put(2131297692, 19);
        sViewsWithIds.put(2131297001, 20);
        sViewsWithIds.put(2131296979, 21);
        sViewsWithIds.put(2131296356, 22);
        sViewsWithIds.put(2131297595, 23);
        sViewsWithIds.put(2131297596, 24);
        sViewsWithIds.put(2131297335, 25);
        sViewsWithIds.put(2131296663, 26);
        sViewsWithIds.put(2131296571, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots cover indexes 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityImChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (com.youth.banner.Banner) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.youth.banner.indicator.CircleIndicator) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.renvoria.live.module.im.widget.input.InputView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.renvoria.live.module.im.widget.message.MessageList) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renvoria.live.module.im.voice.VoiceRecorderView) bindings[25]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the back button's binding tag once it has been collected, as is done for the root
        // below.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the click handler is applied on the first pass, even before a
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and it falls inside the 0x3 mask used by
                // executeBindings.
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
        // 4 is the id of the "vm" variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.chat.IMChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.chat.IMChatViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x1 also falls inside the 0x3 mask, so either a new model or a full refresh
            // re-reads the command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVm arriving during binding sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvoria.live.module.chat.IMChatViewModel vm = viewModel;
        unnamed.BindingCommand<Void> vmFinishActivityCallback = null;
        // Example: after only setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the command is
        // re-read. A zero snapshot skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.finishActivityCallback
                    vmFinishActivityCallback = vm.finishActivityCallback;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no model, the command stays null, and that null is still passed to the adapter.
            unnamed.ClickBindingAdapter.onClickCommand(this.backButton, vmFinishActivityCallback, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
