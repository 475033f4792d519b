/*
 * Concrete binding for the profile layout: it collects every view of the inflated tree into an
 * array, hands them to the parent constructor by position, and tracks pending work with one
 * dirty-flag word. The static table pairs view ids with slots in that array; mapBindings fills the
 * array from the root, and the three-argument constructor casts each slot to its view type. A new
 * instance starts dirty with 0x2 and schedules a rebind, setVm only stores the model, and
 * executeBindings only clears the flags without writing to any view.
 */
package com.renvoria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; slots 1 to 37 are used and
     * slot 0 is kept for the root, which is why mapBindings is asked for 38 entries. Adding a view
     * needs a new slot here, a larger count and a matching cast in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297320, 1);
        sViewsWithIds.put(2131296843, 2);
        sViewsWithIds.put(2131297789, 3);
        sViewsWithIds.put(2131297102, 4);
        sViewsWithIds.put(2131297792, 5);
        sViewsWithIds.put(2131297668, 6);
        sViewsWithIds.put(2131296997, 7);
        sViewsWithIds.put(2131297619, 8);
        sViewsWithIds.put(2131297597, 9);
        sViewsWithIds.put(2131296469, 10);
        sViewsWithIds.put(2131297606, 11);
        sViewsWithIds.put(2131297069, 12);
        sViewsWithIds.put(2131297646, 13);
        sViewsWithIds.put(2131296955, 14);
        sViewsWithIds.put(2131296866, 15);
        sViewsWithIds.put(2131297778, 16);
        sViewsWithIds.put(2131297733, 17);
        sViewsWithIds.put(2131297736, 18);
        sViewsWithIds.put(2131297343, 19);
        sViewsWithIds.put(2131297656, 20);
        sViewsWithIds.put(2131297131, 21);
        sViewsWithIds.put(2131297130, 22);
        sViewsWithIds.put(2131297122, 23);
        sViewsWithIds.put(2131297622, 24);
        sViewsWithIds.put(2131297484, 25);
        sViewsWithIds.put(2131296985, 26);
        sViewsWithIds.put(2131297028, 27);
        sViewsWithIds.put(2131296481, 28);
        sViewsWithIds.put(2131297029, 29);
        sViewsWithIds.put(2131297061, 30);
        sViewsWithIds.put(2131297770, 31);
        // These entries use named R.id constants instead of literal ids; both kinds go into the
        // same table and are treated alike.
        sViewsWithIds.put(com.renvoria.live.R.id.rootLayout, 32);
        sViewsWithIds.put(com.renvoria.live.R.id.spacer, 33);
        sViewsWithIds.put(com.renvoria.live.R.id.coverImage, 34);
        sViewsWithIds.put(com.renvoria.live.R.id.statsLayout, 35);
        sViewsWithIds.put(com.renvoria.live.R.id.levelIcon, 36);
        sViewsWithIds.put(com.renvoria.live.R.id.headerDivider, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used for a freshly inflated root: mapBindings walks the tree under root and returns a
     * 38-element array, and the three-argument constructor does the rest.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the view's real class and the parent constructor's parameter
     * position; for example slot 10 becomes ageText, the first view parameter, and slot 32 becomes
     * rootLayout, the first of the last seven.
     */
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange, which returns false for any field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[28]
            , (android.widget.FrameLayout) bindings[2]
            , (com.renvoria.live.ui.widget.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.renvoria.live.ui.widget.subscaleview.PinView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.renvoria.live.ui.widget.PullZoomView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[37]
            );
        // Slot 0 is the layout root; it is kept in its own field because no parent field takes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then records this binding on the root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so reads and writes of
        // mDirtyFlags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later rather than right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending; after the constructor the value is 0x2, so this
            // stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.renvoria.live.module.profile.detail.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.renvoria.live.module.profile.detail.ProfileViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
