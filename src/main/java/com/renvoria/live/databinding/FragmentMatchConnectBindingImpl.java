/*
 * Binds the match connect fragment layout, which declares no data variables. mapBindings resolves
 * the root and 34 id-tagged views into a 35-slot array, and the constructor passes slots 1 to 34,
 * cast to their widget types, to the base class. After that only the pending-rebind flag changes:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, always under
 * the instance lock.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;

/**
 * Generated-style implementation for fragment_match_connect.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentMatchConnectBindingImpl extends FragmentMatchConnectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to consecutive slots 1 to 34; index 0 is not listed because it holds the root.
        sViewsWithIds.put(R.id.image_one, 1);
        sViewsWithIds.put(R.id.layout_one, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.layout_two, 4);
        sViewsWithIds.put(R.id.view_one, 5);
        sViewsWithIds.put(R.id.frame_one, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.avatar_one, 8);
        sViewsWithIds.put(R.id.image_two, 9);
        sViewsWithIds.put(R.id.image_three, 10);
        sViewsWithIds.put(R.id.image_four, 11);
        sViewsWithIds.put(R.id.image_five, 12);
        sViewsWithIds.put(R.id.image_six, 13);
        sViewsWithIds.put(R.id.image_seven, 14);
        sViewsWithIds.put(R.id.image_eight, 15);
        sViewsWithIds.put(R.id.image_nine, 16);
        sViewsWithIds.put(R.id.avatar_two, 17);
        sViewsWithIds.put(R.id.image_ten, 18);
        sViewsWithIds.put(R.id.layout_three, 19);
        sViewsWithIds.put(R.id.text_one, 20);
        sViewsWithIds.put(R.id.text_two, 21);
        sViewsWithIds.put(R.id.image_eleven, 22);
        sViewsWithIds.put(R.id.layout_four, 23);
        sViewsWithIds.put(R.id.text_three, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.frame_two, 26);
        sViewsWithIds.put(R.id.view_two, 27);
        sViewsWithIds.put(R.id.app_texture_view, 28);
        sViewsWithIds.put(R.id.texture_view, 29);
        sViewsWithIds.put(R.id.text_four, 30);
        sViewsWithIds.put(R.id.text_five, 31);
        sViewsWithIds.put(R.id.text_six, 32);
        sViewsWithIds.put(R.id.layout_five, 33);
        sViewsWithIds.put(R.id.frame_three, 34);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The -1 is overwritten by invalidateAll during construction; afterwards the field only ever
     * holds 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMatchConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 = 34 listed ids + the root; raising any slot number in sViewsWithIds past 34 means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentMatchConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Because the casts are positional, the argument order
        // must track the base constructor's parameters. The AppTextureView in slot 28 and the
        // plain TextureView in slot 29 are passed as two separate views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (FrameLayout) bindings[6]
            , (Guideline) bindings[7]
            , (AvatarWithFrame) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (AvatarWithFrame) bindings[17]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[24]
            , (RecyclerView) bindings[25]
            , (FrameLayout) bindings[26]
            , (View) bindings[27]
            , (AppTextureView) bindings[28]
            , (TextureView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (ConstraintLayout) bindings[33]
            , (FrameLayout) bindings[34]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout marker from the root now that mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This layout uses a single flag bit, 0x1, since there is no variable to track; any
            // nonzero value still reads as pending.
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
        // No variable is declared for this layout, so every id is rejected with false and the
        // argument is ignored, null included.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate: resetting to 0 completes the pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
