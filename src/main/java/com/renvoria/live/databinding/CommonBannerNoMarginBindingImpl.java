/*
 * Data binding for a banner layout. The first constructor asks mapBindings to gather five views:
 * the root plus the four ids registered in sViewsWithIds. The second constructor passes four of
 * those views to CommonBannerNoMarginBinding and keeps the root as rootLayout. No variable is
 * stored and no field is observed, so the dirty-flag methods only record that a first rebind is
 * pending, and executeBindings clears that flag.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class CommonBannerNoMarginBindingImpl extends CommonBannerNoMarginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id in the layout to its slot in the bindings array. Slot 0 holds
        // the root, so the four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296546, 1);
        sViewsWithIds.put(2131296521, 2);
        sViewsWithIds.put(2131296422, 3);
        sViewsWithIds.put(2131296545, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public CommonBannerNoMarginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommonBannerNoMarginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: slot 3 (Banner), slot 2 (CardView),
        // slot 4 (CircleIndicator), then slot 1 (ConstraintLayout). The 0 is the number of
        // observed local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (CardView) bindings[2]
            , (CircleIndicator) bindings[4]
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock on this instance as hasPendingBindings and executeBindings.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, returns true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
