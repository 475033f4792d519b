/*
 * Concrete binding for the report dialog layout. mapBindings walks the inflated tree and collects
 * the root and the views listed in sViewsWithIds into a twelve-slot array. The constructor hands
 * those slots to the base class by index. The only tracked state is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it, each under the instance
 * lock. setVariable and setVm store the view model in mVm.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.report.UserReportViewModel;

public class DialogUserReportBindingImpl extends DialogUserReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so slots
        // start at 1. For example, the view with R.id.tvPorn lands in bindings[7] and is passed on
        // as tvPorn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296993, 1);
        sViewsWithIds.put(2131297678, 2);
        sViewsWithIds.put(2131297705, 3);
        sViewsWithIds.put(2131297629, 4);
        sViewsWithIds.put(2131297628, 5);
        sViewsWithIds.put(2131297674, 6);
        sViewsWithIds.put(com.renvoria.live.R.id.tvPorn, 7);
        sViewsWithIds.put(com.renvoria.live.R.id.tvSpamAdvertising, 8);
        sViewsWithIds.put(com.renvoria.live.R.id.tvFalsePersonalInfo, 9);
        sViewsWithIds.put(com.renvoria.live.R.id.tvExposureToBody, 10);
        sViewsWithIds.put(com.renvoria.live.R.id.tvIllegalFraud, 11);
    }
    @NonNull
    public final FrameLayout root;

    public DialogUserReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the eleven mapped ids, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogUserReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // returning false. Slots are passed in the base constructor's order, so slot 5 becomes
        // contentText and slot 1 logoImage.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (TextView) bindings[4]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag records this binding on the root view so the library can find the binding
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a new instance reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the one flag this class sets; hasPendingBindings treats any nonzero
                // value as pending.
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
        // Only variable id 4 is accepted. Its value is cast to UserReportViewModel, so any other
        // type throws ClassCastException. Every other id returns false and changes nothing.
        if (4 == variableId) {
            setVm((UserReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserReportViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated from the model; this only clears the flag, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
