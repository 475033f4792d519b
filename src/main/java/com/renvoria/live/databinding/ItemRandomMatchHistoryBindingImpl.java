/*
 * Binds an inflated match-history row to typed view references. A static table maps each view id
 * to a slot in an array that mapBindings fills by walking the view tree. The private constructor
 * then casts each slot into the fields of ItemRandomMatchHistoryBinding. The layout holds no
 * variables, so the dirty-flag methods only track whether a rebind has been requested, and
 * executeBindings clears that flag without updating any view.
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

public class ItemRandomMatchHistoryBindingImpl extends ItemRandomMatchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its array slot, and slot 0 is kept for the root. The highest slot here
        // is 11, for tvTime, which is why 12 is passed to mapBindings below. Adding a view means
        // adding an entry and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCall, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivCallType, 3);
        sViewsWithIds.put(R.id.ivCountryFlag, 4);
        sViewsWithIds.put(R.id.ivOnlineStatus, 5);
        sViewsWithIds.put(R.id.layoutDelete, 6);
        sViewsWithIds.put(R.id.layoutReport, 7);
        sViewsWithIds.put(R.id.tvAge, 8);
        sViewsWithIds.put(R.id.tvCountry, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRandomMatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemRandomMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched. Each cast must match the
        // view type in the layout or a ClassCastException is thrown: slot 1 must be a
        // LottieAnimationView, and slots 2 to 5 must be ImageViews.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's view tag, then setRootTag stores this binding on the root so a binding
        // lookup on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Starts with all bits set before the constructor body runs. The constructor's invalidateAll
     * narrows it to 0x1, and executeBindings drops it to 0, which is the value hasPendingBindings
     * checks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
