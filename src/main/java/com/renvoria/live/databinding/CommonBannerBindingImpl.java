/*
 * Concrete binding for common_banner.xml. mapBindings places the root ConstraintLayout at slot 0
 * and the banner, card view, indicator and content layout at slots 1–4, which the constructor
 * hands up in that order. It then attaches itself to the root and schedules a first binding pass.
 * The only mutable state is mDirtyFlags, guarded by the instance lock.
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
import com.renvoria.live.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Generated-style implementation for common_banner.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class CommonBannerBindingImpl extends CommonBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CommonBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommonBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a different type in the XML fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (CardView) bindings[2]
            , (CircleIndicator) bindings[3]
            , (ConstraintLayout) bindings[4]
            );
        // The root and content_layout are two different ConstraintLayouts, held in slots 0 and 4.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero word under the lock; requestRebind then runs outside it.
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
        // No variables exist, so any id returns false.
        return false;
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
