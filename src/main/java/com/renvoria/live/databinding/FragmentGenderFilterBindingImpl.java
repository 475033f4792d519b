/*
 * Fills FragmentGenderFilterBinding from an inflated fragment_gender_filter. mapBindings gathers
 * the root ConstraintLayout and seven id'd views into an eight-slot array; the first three id'd
 * views are the roots of the included gender items. Those three are wrapped by
 * FragmentGenderFilterItemBinding.bind, which looks up each item's own children, while the rest
 * are cast directly. With no variables, the only state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings under this object's lock.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Generated-style implementation for fragment_gender_filter.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentGenderFilterBindingImpl extends FragmentGenderFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left null: the included items are reached as plain id'd views and bound separately, not
        // through an includes table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_female is the id on the include's root, so slot 1 holds that item's root view.
        sViewsWithIds.put(R.id.layout_female, 1);
        sViewsWithIds.put(R.id.layout_male, 2);
        sViewsWithIds.put(R.id.layout_random, 3);
        sViewsWithIds.put(R.id.rl_loading, 4);
        sViewsWithIds.put(R.id.tv_error_retry, 5);
        sViewsWithIds.put(R.id.tv_gold, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentGenderFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGenderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bind call throws NullPointerException naming the first child missing from that
        // item, so a broken include fails here at construction.
        super(bindingComponent, root, 0
            , FragmentGenderFilterItemBinding.bind((View) bindings[1])
            , FragmentGenderFilterItemBinding.bind((View) bindings[2])
            , FragmentGenderFilterItemBinding.bind((View) bindings[3])
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The layout has no variables, so this single bit is the only dirty flag.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
