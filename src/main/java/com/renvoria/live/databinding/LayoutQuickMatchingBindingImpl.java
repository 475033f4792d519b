/*
 * Concrete binding for the quick matching layout. It maps the inflated views into numbered slots,
 * hands them to the base class in parameter order, and keeps one dirty flag. The layout declares
 * no variables or observed fields, so a rebind has nothing to write and executeBindings only
 * clears the flag that invalidateAll set. Each access to dirtyFlags in these methods happens
 * inside synchronized(this).
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutQuickMatchingBindingImpl extends LayoutQuickMatchingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts each view whose key appears here into the paired slot. Slot 0 holds the
        // ConstraintLayout root, so this table fills slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297484, 1);
        sViewsWithIds.put(2131296985, 2);
        sViewsWithIds.put(2131297025, 3);
        sViewsWithIds.put(2131297685, 4);
        sViewsWithIds.put(2131297686, 5);
        sViewsWithIds.put(2131296350, 6);
        sViewsWithIds.put(2131297710, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutQuickMatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutQuickMatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, adLimitLayout comes from slot 6
        // and divider from slot 1, so any change to the table must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (com.renvoria.live.module.match.random.NativeAdLimitViewGroup) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.renvoria.live.ui.widget.AvatarWithFrame) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping. setRootTag then records this binding on the root
        // view, so the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to all ones; this call lowers it to 1
        // and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 1 is the only value this
                // binding ever sets.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable is registered and
        // no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, execution only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
