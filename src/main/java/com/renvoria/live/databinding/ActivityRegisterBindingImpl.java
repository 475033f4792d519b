/*
 * Concrete binding for the registration layout. It locates the layout's views by id into a 23-slot
 * array and passes them to the parent constructor. It also keeps a word of dirty flags that
 * governs rebinding. The constructor ends with invalidateAll, which marks the binding dirty and
 * requests a rebind; executeBindings then clears the flags, and hasPendingBindings reports whether
 * any bit remains. No observable field is watched, and the only variable accepted is the view
 * model.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * This screen includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and slot 0 stays reserved for the root
     * layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: a view with id R.id.toolbar is stored in bindings[1], which the constructor
        // then casts to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297220, 2);
        sViewsWithIds.put(2131297219, 3);
        sViewsWithIds.put(2131297362, 4);
        sViewsWithIds.put(2131297222, 5);
        sViewsWithIds.put(2131297350, 6);
        sViewsWithIds.put(2131297351, 7);
        sViewsWithIds.put(2131297349, 8);
        sViewsWithIds.put(2131297201, 9);
        sViewsWithIds.put(2131297361, 10);
        sViewsWithIds.put(2131297359, 11);
        sViewsWithIds.put(2131297360, 12);
        sViewsWithIds.put(2131296467, 13);
        sViewsWithIds.put(2131297355, 14);
        sViewsWithIds.put(2131297352, 15);
        sViewsWithIds.put(2131296469, 16);
        sViewsWithIds.put(2131296466, 17);
        sViewsWithIds.put(2131297353, 18);
        sViewsWithIds.put(2131297354, 19);
        sViewsWithIds.put(2131297357, 20);
        sViewsWithIds.put(2131297356, 21);
        sViewsWithIds.put(2131297358, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root in slot 0 plus the 22 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every input. Each cast must match the view type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 holds the root view, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag does not stay on the
        // view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock on this, which hasPendingBindings and executeBindings
                // also take, so the three methods see a consistent value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 that invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is recognised. Any other id leaves the state untouched and returns
        // false, telling the caller that nothing was applied.
        if (4 == variableId) {
            setVm((com.renvoria.live.module.login.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.login.register.RegisterViewModel Vm) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
