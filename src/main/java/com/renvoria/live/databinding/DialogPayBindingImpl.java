/*
 * Builds the pay dialog binding from one walk of the inflated tree. The walk fills ten slots: the
 * root at 0, eight id-tagged views, and the included debug-tab binding at slot 4. The included
 * binding is treated as part of this one: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it, so a rebind of the dialog also settles the child. The vm
 * variable is accepted and stored, but no view reads it, so executeBindings only clears the flag
 * and runs the child.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.pay.PayViewModel;

/**
 * Generated-style implementation for dialog_pay.xml: mapBindings finds the views by the ids below and the
 * included layouts by their tags; no expression reads the variables.
 */
public class DialogPayBindingImpl extends DialogPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots. The single entry says the root at slot 0 contains an
        // include tagged layout_page_node_test, bound from R.layout.layout_page_node_test into
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_page_node_test"},
            new int[] {4},
            new int[] {R.layout.layout_page_node_test});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_effect, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
        // Index 4 is skipped because that slot belongs to the included binding.
        sViewsWithIds.put(R.id.ll_btn, 5);
        sViewsWithIds.put(R.id.lsv_loading, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root, 1 to 9 for the ids and the include; a view missing from the
        // tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one as the local field count; onFieldChange below still ignores every change.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (LayoutPageNodeTestBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (StateView) bindings[6]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the inflation tag from the root and stores this binding on it, so the view can be
        // mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending; the child is invalidated too, so a full
            // refresh also covers the included layout.
            mDirtyFlags = 0x4L;
        }
        layoutDebugTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the whole dialog, even when this binding's own
        // flags are clear.
        if (layoutDebugTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            // Casts without a check, so a value that is not a PayViewModel throws
            // ClassCastException.
            setVm((PayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable PayViewModel vm) {
        // Only stores the model; no binding expression reads it, so no flag is set and no rebind
        // is requested.
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner as the dialog.
        layoutDebugTab.setLifecycleOwner(lifecycleOwner);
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
        // Clears its own flags first, then runs the child's pending bindings in the same pass.
        executeBindingsOn(layoutDebugTab);
    }
}
