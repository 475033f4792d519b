/*
 * Concrete binding for the random limit layout. mapBindings collects the LinearLayout root and six
 * views into a seven-slot array, and the constructor passes them to the base class. Slots 5 and 6
 * are each handed over twice: once as textLimit and buttonUnlock, and again as tvLimitTips and
 * tvUnlock. With no variables or observed fields, the dirty flag is the only state. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the object's
 * lock.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutRandomLimitBindingImpl extends LayoutRandomLimitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are filled from these ids; slot 0 is the LinearLayout root.
        sViewsWithIds.put(2131297022, 1);
        sViewsWithIds.put(2131297651, 2);
        sViewsWithIds.put(2131297652, 3);
        sViewsWithIds.put(2131297728, 4);
        sViewsWithIds.put(com.renvoria.live.R.id.textLimit, 5);
        sViewsWithIds.put(com.renvoria.live.R.id.buttonUnlock, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutRandomLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutRandomLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to image, slots 2 to 4 to firstText, secondText and thirdText, and slots 5
        // and 6 to textLimit and buttonUnlock. Slots 5 and 6 are then passed again for the
        // aliases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left from mapping; setRootTag then stores this binding on the root so it
        // can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and set dirtyFlags to all ones; this call
        // lowers it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable ever reports a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views; this only marks the binding clean.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
