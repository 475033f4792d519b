/*
 * Builds the concrete binding for the style-3 diamond shop item. It finds the nine id'd children
 * and the RelativeLayout root with mapBindings, passes the children up in the order the superclass
 * constructor expects, and keeps a two-bit dirty mask under the instance lock. Bit 0x1 means the
 * ShopProductInfo changed and bit 0x2 means a full invalidate. setCoinProductInfo and
 * invalidateAll set these bits and request a rebind, and executeBindings clears them.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

public class ItemDiamondShopStyle3BindingImpl extends ItemDiamondShopStyle3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings stores the root in slot 0. Reordering these
        // entries without changing the casts below would put views into the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        sViewsWithIds.put(R.id.labelText, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.containerLayout, 5);
        sViewsWithIds.put(R.id.badgeIcon, 6);
        sViewsWithIds.put(R.id.rowLayout, 7);
        sViewsWithIds.put(R.id.priceText, 8);
        sViewsWithIds.put(R.id.bonusText, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemDiamondShopStyle3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemDiamondShopStyle3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ObliqueProgressbar) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones value from the field initializer with 0x2 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of adding to it, because a full invalidate already
            // includes the variable bit's work.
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
        // Only variable id 2 is known to this binding, and any other id leaves state unchanged and
        // returns false. Null passes the cast, but a value of another type throws.
        if (2 == variableId) {
            setCoinProductInfo((ShopProductInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoinProductInfo(@Nullable ShopProductInfo CoinProductInfo) {
        // Only the flag change is guarded by the lock. For example, starting from 0 this makes the
        // mask 0x1, and hasPendingBindings then returns true until the next pass.
        this.mCoinProductInfo = CoinProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 2, the same id that setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state that hasPendingBindings reports. No view is
            // updated here.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
