/*
 * Builds the concrete binding for activity_match_history.xml. mapBindings walks the tree into a
 * five-slot array: slots 1–4 go to the parent's view fields and slot 0 is kept as the root
 * ConstraintLayout. Unlike the layouts without variables, it accepts one variable, vm, through
 * setVariable and setVm. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and
 * zeroed by executeBindings, each under the instance lock.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.MatchHistoryViewModel;

/**
 * Generated-style implementation for activity_match_history.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class ActivityMatchHistoryBindingImpl extends ActivityMatchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, so a pass counts as pending from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four ids registered above (values 1–4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SmartTabLayout) bindings[2]
            , (View) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root, then setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a pass is pending; this class uses 0x2, and executeBindings
            // resets it to 0.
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
        // Only the BR.vm id is matched; any other id returns false, telling the caller the
        // variable is not part of this layout. A value that is not a MatchHistoryViewModel fails
        // the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((MatchHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MatchHistoryViewModel vm) {
        // Only stores the reference for getVm; it neither changes mDirtyFlags nor calls
        // requestRebind.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is nothing to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
