/*
 * Binds the status view layout. The constructor walks the inflated tree once and puts every view
 * with an id into a nine-slot array, which fills the typed fields of StatusViewBinding. The
 * included print_item layout becomes the logHeader binding. The layout has no variables, so a
 * rebind only clears the dirty flags and passes the work on to logHeader. Invalidation, pending
 * checks and the lifecycle owner reach logHeader the same way.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renvoria.live.R;

public class StatusViewBindingImpl extends StatusViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root LinearLayout, 6 is the print_item include, and the
        // rest come from sViewsWithIds. setIncludes(0, ...) places that include inside the view in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"print_item"},
            new int[] {6},
            new int[] {R.layout.print_item});
        sViewsWithIds = new SparseIntArray();
        // This maps a view id to a slot. For example, R.id.logList lands in bindings[8] and is
        // cast to RecyclerView in the constructor, so these slots must match those casts.
        sViewsWithIds.put(R.id.connectStatusText, 1);
        sViewsWithIds.put(R.id.authStatusText, 2);
        sViewsWithIds.put(R.id.deviceIdText, 3);
        sViewsWithIds.put(R.id.toggleLogButton, 4);
        sViewsWithIds.put(R.id.clearButton, 5);
        sViewsWithIds.put(R.id.logDivider, 7);
        sViewsWithIds.put(R.id.logList, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public StatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (PrintItemBinding) bindings[6]
            , (View) bindings[7]
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the tag mapBindings used to find the root view. setRootTag then stores this
        // binding on the root, so a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        // Marks logHeader as a child binding so it is tied to this one's rebinds.
        setContainedBinding(this.logHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        logHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logHeader.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(logHeader);
    }

    /**
     * All bits are set until the constructor body runs. Java runs this initializer right after the
     * super constructor returns, and the invalidateAll call in the constructor then narrows it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
