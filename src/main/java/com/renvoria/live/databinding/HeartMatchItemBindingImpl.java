/*
 * Binds a layout whose ConstraintLayout root contains plain views and two included layouts, each
 * of which has its own binding. Construction finds the views by id, places the included bindings
 * in slots 6 and 7, and hands all eleven children to the base class. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to successBinding and
 * matchingBinding, so the item and its two children stay in step although the item itself declares
 * no variable.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.renvoria.live.R;

/**
 * Generated-style implementation for heart_match_item.xml: mapBindings finds the views by the ids below and the
 * included layouts by their tags; no expression reads the variables.
 */
public class HeartMatchItemBindingImpl extends HeartMatchItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. setIncludes(0, ...) attaches the two include tags to the
        // root in slot 0 and sends their bindings to slots 6 and 7 with the matching layout
        // resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"layout_heart_match_success", "layout_heart_matching"},
            new int[] {6, 7},
            new int[] {R.layout.layout_heart_match_success, R.layout.layout_heart_matching});
        sViewsWithIds = new SparseIntArray();
        // The id table skips 6 and 7 because those slots hold the included bindings, not views.
        sViewsWithIds.put(R.id.heart_match_root, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.right_image, 3);
        sViewsWithIds.put(R.id.center_image, 4);
        sViewsWithIds.put(R.id.overlay_view, 5);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.switch_control, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.footer_layout, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at start, so the item counts as pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HeartMatchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HeartMatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one per included binding. bindings[6] and bindings[7]
        // are cast to binding types, not views, so they must line up with the setIncludes indexes
        // above.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (LayoutHeartMatchSuccessBinding) bindings[6]
            , (LayoutHeartMatchingBinding) bindings[7]
            , (View) bindings[8]
            , (SwitchCompat) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x4 because the item has two local fields; only a nonzero value matters to
            // hasPendingBindings.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so a full refresh reaches the included layouts and
        // not just this item.
        successBinding.invalidateAll();
        matchingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either child still has work, even when this item's own flags are
        // already 0.
        if (successBinding.hasPendingBindings()) {
            return true;
        }
        if (matchingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both children observe the same lifecycle as the parent; skipping it would
        // leave them without an owner.
        successBinding.setLifecycleOwner(lifecycleOwner);
        matchingBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs each child's pending bindings after the parent's flags are cleared, since the
        // parent pass has no view work of its own.
        executeBindingsOn(successBinding);
        executeBindingsOn(matchingBinding);
    }
}
