/*
 * Concrete message-screen binding: a static id-to-slot table lets mapBindings fill an eleven-entry
 * array, whose entries the constructor casts and passes to FragmentMessageBinding. Dirty flags
 * under the instance lock track pending work; invalidateAll sets them and schedules a rebind, and
 * executeBindings clears them. The only variable is the MessageViewModel, accepted under id 4.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvoria.live.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 come from here; for example title_bar goes to slot 2, which the
        // constructor casts to the LinearLayout passed as linearOne.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297484, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(2131296985, 3);
        sViewsWithIds.put(2131297663, 4);
        sViewsWithIds.put(2131297011, 5);
        sViewsWithIds.put(2131297559, 6);
        sViewsWithIds.put(2131297049, 7);
        sViewsWithIds.put(2131297042, 8);
        sViewsWithIds.put(2131297000, 9);
        sViewsWithIds.put(2131296589, 10);
    }

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 plus the ten ids above; a smaller count would put bindings[10] out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvoria.live.module.im.widget.conversion.ConversationList) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // layout is bindings[0], the top ConstraintLayout; its tag is cleared before setRootTag
        // stores this binding on root.
        this.layout.setTag(null);
        setRootTag(root);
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
            // Any nonzero bit counts as pending, so this stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only one this layout declares; a value that is not a MessageViewModel fails
        // the cast with ClassCastException.
        if (4 == variableId) {
            setVm((com.renvoria.live.module.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.message.MessageViewModel Vm) {
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
