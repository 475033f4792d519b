/*
 * Binds the match end fragment layout, which has no data variables. The constructor maps the root
 * plus 18 id-tagged views, among them an AvatarWithFrame, a Lottie view and an RtlViewPager, into
 * a 19-slot array and hands slots 1 to 18 to the base class. The rest of the class only keeps a
 * pending-rebind flag, raised by invalidateAll, read by hasPendingBindings and zeroed by
 * executeBindings, all under the instance lock.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AvatarWithFrame;

/**
 * Generated-style implementation for fragment_match_end.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentMatchEndBindingImpl extends FragmentMatchEndBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the base constructor's arguments; slot 0 is the root
        // and needs no id.
        sViewsWithIds.put(R.id.view_one, 1);
        sViewsWithIds.put(R.id.layout_one, 2);
        sViewsWithIds.put(R.id.linear_layout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.image_one, 5);
        sViewsWithIds.put(R.id.image_two, 6);
        sViewsWithIds.put(R.id.lottie_view, 7);
        sViewsWithIds.put(R.id.image_three, 8);
        sViewsWithIds.put(R.id.image_four, 9);
        sViewsWithIds.put(R.id.image_five, 10);
        sViewsWithIds.put(R.id.layout_two, 11);
        sViewsWithIds.put(R.id.text_one, 12);
        sViewsWithIds.put(R.id.view_two, 13);
        sViewsWithIds.put(R.id.view_three, 14);
        sViewsWithIds.put(R.id.text_two, 15);
        sViewsWithIds.put(R.id.text_three, 16);
        sViewsWithIds.put(R.id.layout_three, 17);
        sViewsWithIds.put(R.id.pager, 18);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentMatchEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 = 18 mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentMatchEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (AvatarWithFrame) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LottieAnimationView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (RtlViewPager) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the marker tag from the root; setRootTag on the next line then registers this
        // binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero, so the first hasPendingBindings call after construction returns true; 0x1
            // is the only bit this class sets.
            mDirtyFlags = 0x1L;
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
        // The layout exposes no variable, so every id and value is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does here; a later invalidateAll is needed to mark
            // the binding pending again.
            mDirtyFlags = 0;
        }
    }
}
