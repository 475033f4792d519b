/*
 * Concrete binding for the member layout. A static table maps view ids to slots in a 22-element
 * array, mapBindings fills that array from the inflated tree, and the constructor hands the slots
 * to the parent in its parameter order. Slot 0 is the root FrameLayout and slot 1 the container of
 * three includes of one item layout, which occupy slots 2 to 4; the remaining slots are views
 * found by id. A long of dirty bits records which nested binding changed. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach the three nested
 * bindings, while setVm only stores the model.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.module.member.MemberViewModel;
import com.youth.banner.Banner;

public class ActivityMemberBindingImpl extends ActivityMemberBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 22 to match the array length given to mapBindings; setIncludes on index 1 says the
        // view in slot 1 holds three includes whose bindings go to slots 2, 3 and 4, and the equal
        // layout numbers mean each include uses the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_vip_item_wrapper", "layout_vip_item_wrapper", "layout_vip_item_wrapper"},
            new int[] {2, 3, 4},
            new int[] {2131493182, 2131493182, 2131493182});
        // Views that carry an id but no expressions; each id maps to one slot from 5 to 21, and
        // these slot numbers must agree with the indexes read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297815, 5);
        sViewsWithIds.put(2131297814, 6);
        sViewsWithIds.put(2131297817, 7);
        sViewsWithIds.put(2131297816, 8);
        sViewsWithIds.put(2131297818, 9);
        sViewsWithIds.put(2131297801, 10);
        sViewsWithIds.put(2131297796, 11);
        sViewsWithIds.put(2131297819, 12);
        sViewsWithIds.put(2131297799, 13);
        sViewsWithIds.put(2131297798, 14);
        sViewsWithIds.put(2131296522, 15);
        sViewsWithIds.put(2131296933, 16);
        sViewsWithIds.put(2131297797, 17);
        sViewsWithIds.put(2131297795, 18);
        sViewsWithIds.put(2131297823, 19);
        sViewsWithIds.put(2131297480, 20);
        sViewsWithIds.put(2131297800, 21);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the 22 filled slots; the second
        // constructor does the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: ids 0, 1 and 2 are the ones onFieldChange handles for
        // the right, center and left nested bindings. Each cast picks a slot by index, so slot 3
        // becomes vipItemCenter, slot 2 vipItemRight and slot 4 vipItemLeft.
        super(bindingComponent, root, 3
            , (CardView) bindings[15]
            , (ImageView) bindings[16]
            , (StateView) bindings[20]
            , (TextView) bindings[18]
            , (Banner) bindings[11]
            , (TextView) bindings[17]
            , (View) bindings[14]
            , (ImageView) bindings[13]
            , (View) bindings[21]
            , (ConstraintLayout) bindings[10]
            , (LayoutVipItemWrapperBinding) bindings[3]
            , (LinearLayout) bindings[1]
            , (LayoutVipItemWrapperBinding) bindings[2]
            , (LayoutVipItemWrapperBinding) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[12]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tags of the root and of the include container once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.vipContainer.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds this binding.
        setRootTag(root);
        // Construction ends with everything marked dirty and a first rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; this value sets a bit
                // outside the three mapped flags.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, so that each of them also has pending work.
        vipItemRight.invalidateAll();
        vipItemCenter.invalidateAll();
        vipItemLeft.invalidateAll();
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first and then each nested binding; any one of them pending
        // returns true, and false comes only when all four are idle.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipItemRight.hasPendingBindings()) {
            return true;
        }
        if (vipItemCenter.hasPendingBindings()) {
            return true;
        }
        if (vipItemLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than vm returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 4 is the generated id of the "vm" variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.member.MemberViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is one of the slots from the count of 3 given to the parent; any other id
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeVipItemRight((com.renvoria.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
            case 1 :
                return onChangeVipItemCenter((com.renvoria.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
            case 2 :
                return onChangeVipItemLeft((com.renvoria.live.databinding.LayoutVipItemWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipItemRight(com.renvoria.live.databinding.LayoutVipItemWrapperBinding VipItemRight, int fieldId) {
        // Only fieldId 0 marks a change. Each helper ORs in its own bit (right 0x1, center 0x2,
        // left 0x4), so several changes made before the next executeBindings add up instead of
        // replacing each other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipItemCenter(com.renvoria.live.databinding.LayoutVipItemWrapperBinding VipItemCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipItemLeft(com.renvoria.live.databinding.LayoutVipItemWrapperBinding VipItemLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vipItemRight.setLifecycleOwner(lifecycleOwner);
        vipItemCenter.setLifecycleOwner(lifecycleOwner);
        vipItemLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock before any work, so a change that arrives while
            // the nested bindings run sets fresh bits.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work, in the order right, center, left.
        executeBindingsOn(vipItemRight);
        executeBindingsOn(vipItemCenter);
        executeBindingsOn(vipItemLeft);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipItemRight
        flag 1 (0x2L): vipItemCenter
        flag 2 (0x4L): vipItemLeft
    flag mapping end*/
}
