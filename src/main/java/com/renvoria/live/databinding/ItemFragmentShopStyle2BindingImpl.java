/*
 * Connects item_fragment_shop_style2 to its binding by finding every view with an id in one pass
 * over the tree and handing them to the abstract class. The layout declares no variables, so
 * nothing is ever written into the views, but the dirty-flag cycle still runs. Construction marks
 * the binding dirty and requests a rebind, and executeBindings only clears the flag. The flag is
 * read and written under this object's own lock, so hasPendingBindings never sees a half-finished
 * update from executeBindings or invalidateAll.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

public class ItemFragmentShopStyle2BindingImpl extends ItemFragmentShopStyle2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.diamondImage, 2);
        sViewsWithIds.put(R.id.discountText, 3);
        sViewsWithIds.put(R.id.goldLayout, 4);
        sViewsWithIds.put(R.id.goldText, 5);
        sViewsWithIds.put(R.id.hotAnimView, 6);
        sViewsWithIds.put(R.id.hotTag, 7);
        sViewsWithIds.put(R.id.priceText, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFragmentShopStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemFragmentShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched. Each slot is cast to
        // the type the base constructor expects, so changing a view's type in the layout surfaces
        // here as a ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ObliqueProgressbar) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Mapping has finished with the root's plain tag, so it is cleared before setRootTag
        // attaches this binding to the root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass through executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since there is no variable to track separately.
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
        // Returns false for every id, because this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flag to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
