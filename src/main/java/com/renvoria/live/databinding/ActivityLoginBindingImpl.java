/*
 * Concrete binding for the login layout. It fills the five view fields from ids mapped in the
 * static table and stores the RegisterViewModel set through setVariable or setVm. The constructor
 * finishes by marking itself dirty, and each rebind then just resets the dirty flags, since
 * nothing reads the model.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.BR;
import com.renvoria.live.module.login.register.RegisterViewModel;

/**
 * Generated-style implementation for activity_login.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // slots run 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvoria.live.R.id.fastLogin, 1);
        sViewsWithIds.put(com.renvoria.live.R.id.googleLogin, 2);
        sViewsWithIds.put(com.renvoria.live.R.id.facebookLogin, 3);
        sViewsWithIds.put(com.renvoria.live.R.id.registerLink, 4);
        sViewsWithIds.put(com.renvoria.live.R.id.progressBar, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the parent constructor. Swapping two TextView
        // slots would still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then links this binding to
        // the root so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single nonzero flag, so hasPendingBindings reports true until executeBindings
            // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the value is not a RegisterViewModel.
            // Returning true tells the caller the id was handled.
            setVm((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable RegisterViewModel vm) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count passed up is 0, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
