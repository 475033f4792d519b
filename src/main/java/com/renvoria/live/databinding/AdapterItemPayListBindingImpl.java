/*
 * Wires adapter_item_pay_list.xml into its binding. mapBindings fills a seven-slot array from the
 * root ConstraintLayout (slot 0) and six id-tagged views (slots 1–6). The parent constructor
 * receives eleven view arguments built from those six slots, so several parent parameters share
 * one view object. Binding state is a single mDirtyFlags word, set by invalidateAll and cleared by
 * executeBindings under the instance lock, and no variables are accepted.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Generated-style implementation for adapter_item_pay_list.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class AdapterItemPayListBindingImpl extends AdapterItemPayListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.desc_text, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; in either case
     * hasPendingBindings stays true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterItemPayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root slot plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterItemPayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments 1–6 pass slots 1, 2, 3, 4, 5, 6 in order, and arguments 7–11 pass slots 1, 3,
        // 2, 6, 4 again. For example, the RelativeLayout in slot 1 reaches the parent as both the
        // first and the seventh argument, while slot 5 appears only once. Both groups must stay in
        // step with the parent's parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // A root that is not a ConstraintLayout fails this cast.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every variable id is refused.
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
