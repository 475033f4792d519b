/*
 * Builds the profile menu binding from one walk of the inflated tree. The root goes to slot 0 and
 * the eleven id-tagged views to slots 1 to 11; each is cast and passed to the base constructor.
 * There are no variables or expressions, so after the initial invalidateAll a rebind only clears
 * the dirty flag.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Generated-style implementation for dialog_profile_menu.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class DialogProfileMenuBindingImpl extends DialogProfileMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 11 in order; these slot numbers must agree with the casts in the
        // constructor, because a view lands in whatever slot its id names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rl_auto_translation, 2);
        sViewsWithIds.put(R.id.rl_my_favorite, 3);
        sViewsWithIds.put(R.id.rl_online_notification, 4);
        sViewsWithIds.put(R.id.rl_report, 5);
        sViewsWithIds.put(R.id.sw_auto_translation, 6);
        sViewsWithIds.put(R.id.sw_my_favorite, 7);
        sViewsWithIds.put(R.id.sw_online_notification, 8);
        sViewsWithIds.put(R.id.tv_auto_translation_des, 9);
        sViewsWithIds.put(R.id.tv_block, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first, so the binding reports pending work before invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public DialogProfileMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one past the highest index mapped; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; onFieldChange below ignores changes in any case.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (SwitchCompat) bindings[6]
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the inflation tag from the root and records this binding on it so
        // DataBindingUtil can find it from the view.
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
                // True from construction until the first executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
