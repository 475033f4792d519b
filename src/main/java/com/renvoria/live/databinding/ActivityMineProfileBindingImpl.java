/*
 * Concrete binding for the profile layout: it maps view ids to 59 slots, lets mapBindings fill
 * them from the inflated tree, and hands them to the parent by index in its parameter order. Slot
 * 0 is the root NestedScrollView, and slots 1 to 58 are views found by id; there are no included
 * layouts and no observed fields. The only state is a dirty flag: it starts fully set,
 * invalidateAll resets it to one bit, and executeBindings clears it. No view is ever written from
 * the vm, so a binding pass changes nothing on screen.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.profile.ProfileViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.ProgressTextView;
import com.renvoria.live.ui.widget.RoundCornerLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.renvoria.live.R;

public class ActivityMineProfileBindingImpl extends ActivityMineProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Each id maps to one slot from 1 to 58, and the constructor reads the slots by these same
        // numbers. Adding a view means adding an entry here, raising the 59 given to mapBindings
        // and adding the matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297378, 1);
        sViewsWithIds.put(2131297456, 2);
        sViewsWithIds.put(2131296993, 3);
        sViewsWithIds.put(2131296843, 4);
        sViewsWithIds.put(2131296958, 5);
        sViewsWithIds.put(2131297668, 6);
        sViewsWithIds.put(2131296989, 7);
        sViewsWithIds.put(2131297598, 8);
        sViewsWithIds.put(2131297730, 9);
        sViewsWithIds.put(2131296554, 10);
        sViewsWithIds.put(2131297457, 11);
        // This entry and those from titleBarLayout on are keyed by resource constants rather than
        // literal numbers; the lookup works the same way for both.
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(2131297309, 13);
        sViewsWithIds.put(2131297310, 14);
        sViewsWithIds.put(2131297308, 15);
        sViewsWithIds.put(2131296377, 16);
        sViewsWithIds.put(2131296546, 17);
        sViewsWithIds.put(2131296521, 18);
        sViewsWithIds.put(2131296422, 19);
        sViewsWithIds.put(2131296545, 20);
        sViewsWithIds.put(2131296595, 21);
        sViewsWithIds.put(2131296593, 22);
        sViewsWithIds.put(2131296594, 23);
        sViewsWithIds.put(2131297313, 24);
        sViewsWithIds.put(2131297311, 25);
        sViewsWithIds.put(2131297312, 26);
        sViewsWithIds.put(2131297161, 27);
        sViewsWithIds.put(2131296557, 28);
        sViewsWithIds.put(2131297458, 29);
        sViewsWithIds.put(2131296550, 30);
        sViewsWithIds.put(2131297296, 31);
        sViewsWithIds.put(2131297294, 32);
        sViewsWithIds.put(2131297295, 33);
        sViewsWithIds.put(2131297794, 34);
        sViewsWithIds.put(2131297297, 35);
        sViewsWithIds.put(2131297459, 36);
        sViewsWithIds.put(com.renvoria.live.R.id.titleBarLayout, 37);
        sViewsWithIds.put(com.renvoria.live.R.id.backView, 38);
        sViewsWithIds.put(com.renvoria.live.R.id.shareView, 39);
        sViewsWithIds.put(com.renvoria.live.R.id.settingsView, 40);
        sViewsWithIds.put(com.renvoria.live.R.id.topSpaceView, 41);
        sViewsWithIds.put(com.renvoria.live.R.id.vipHeaderLayout, 42);
        sViewsWithIds.put(com.renvoria.live.R.id.nameText, 43);
        sViewsWithIds.put(com.renvoria.live.R.id.ageText, 44);
        sViewsWithIds.put(com.renvoria.live.R.id.uidText, 45);
        sViewsWithIds.put(com.renvoria.live.R.id.copyUidView, 46);
        sViewsWithIds.put(com.renvoria.live.R.id.vipEntryLayout, 47);
        sViewsWithIds.put(com.renvoria.live.R.id.vipCardLayout, 48);
        sViewsWithIds.put(com.renvoria.live.R.id.openVipView, 49);
        sViewsWithIds.put(com.renvoria.live.R.id.vipTipView, 50);
        sViewsWithIds.put(com.renvoria.live.R.id.vipBanner, 51);
        sViewsWithIds.put(com.renvoria.live.R.id.diamondLayout, 52);
        sViewsWithIds.put(com.renvoria.live.R.id.diamondAnimView, 53);
        sViewsWithIds.put(com.renvoria.live.R.id.diamondCountText, 54);
        sViewsWithIds.put(com.renvoria.live.R.id.discountLayout, 55);
        sViewsWithIds.put(com.renvoria.live.R.id.discountTimeText, 56);
        sViewsWithIds.put(com.renvoria.live.R.id.bannerLayout, 57);
        sViewsWithIds.put(com.renvoria.live.R.id.banner, 58);
    }

    public ActivityMineProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is one more than the highest slot, 58, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    public ActivityMineProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, which matches onFieldChange always
        // returning false. Each cast takes a slot by index; for example, slot 0 becomes scrollView
        // and slot 1 becomes contentLayout.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[16]
            , (Banner) bindings[19]
            , (CardView) bindings[18]
            , (CircleIndicator) bindings[20]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[30]
            , (ImageView) bindings[10]
            , (Banner) bindings[28]
            , (ConstraintLayout) bindings[12]
            , (LottieAnimationView) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[4]
            , (AvatarWithFrame) bindings[5]
            , (ImageView) bindings[7]
            , (ImageButton) bindings[3]
            , (Space) bindings[27]
            , (ImageView) bindings[32]
            , (ProgressTextView) bindings[33]
            , (FrameLayout) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[13]
            , (RoundCornerLayout) bindings[14]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (Space) bindings[2]
            , (Space) bindings[11]
            , (Space) bindings[29]
            , (Space) bindings[36]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (LottieAnimationView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (ProgressTextView) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (com.youth.banner.Banner) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (com.airbnb.lottie.LottieAnimationView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.FrameLayout) bindings[57]
            , (com.youth.banner.Banner) bindings[58]
            , (CircleIndicator) bindings[20]
            );
        // Clears the root's layout tag once it has been mapped; no other view's tag is touched.
        this.scrollView.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Construction ends with the flag marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; after the initial all-ones value, 0x2 is
                // the only nonzero value this class assigns.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that every writer uses, so a value written by
        // invalidateAll or executeBindings is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than vm returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 4 is the generated id of the "vm" variable
        if (4 == variableId) {
            setVm((com.renvoria.live.module.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.profile.ProfileViewModel Vm) {
        // Stores the model without marking anything dirty; executeBindings never reads mVm, so no
        // rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined and nothing is marked dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: with no expressions and no includes, nothing
            // else is applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
