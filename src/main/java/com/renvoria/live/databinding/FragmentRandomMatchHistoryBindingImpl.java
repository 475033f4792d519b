/*
 * Holds the views of a layout whose ConstraintLayout root contains a TextView, a LinearLayout and
 * a RecyclerView, and accepts a RandomMatchHistoryViewModel as its only variable. Construction
 * maps the views into a four-slot array, passes slots 1 to 3 to the base class and marks
 * everything dirty. Because no expression uses vm, a rebind pass only clears mDirtyFlags, after
 * which hasPendingBindings returns false.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.RandomMatchHistoryViewModel;

/**
 * Generated-style implementation for fragment_random_match_history.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentRandomMatchHistoryBindingImpl extends FragmentRandomMatchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because index 0 of the bindings array always holds the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.text_empty, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.recycler_list, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at start: the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRandomMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots equal the root plus three mapped ids; if the layout lacks one of them, that slot
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRandomMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so no observable ever triggers onFieldChange. The
        // argument order must match the base constructor's field order, with bindings[1] to
        // bindings[3] cast to the types those ids carry.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag left on the root by inflation; setRootTag then registers this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag write happens under this object's monitor, the same lock hasPendingBindings
            // and executeBindings take, before requestRebind schedules the pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.vm; a value of the wrong type throws ClassCastException at the
        // cast, while null passes through.
        if (BR.vm == variableId) {
            setVm((RandomMatchHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable RandomMatchHistoryViewModel vm) {
        // Only saves the reference; nothing is marked dirty because no view reads vm.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
