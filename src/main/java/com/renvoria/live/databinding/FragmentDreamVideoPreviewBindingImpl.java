/*
 * Binds an inflated fragment_dream_video_preview to its binding fields. mapBindings walks the tree
 * once and returns an array: slot 0 holds the root ConstraintLayout, and slots 1 to 21 hold the
 * views listed in sViewsWithIds. The private constructor casts those slots in order and hands them
 * up to the parent binding's fields. Construction runs public constructor, then mapBindings, then
 * the private constructor, then invalidateAll, which marks the binding dirty and asks for a
 * rebind. mDirtyFlags is the only mutable state; it is guarded by this object's monitor and
 * cleared by executeBindings.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.module.dreamlover.DreamVideoPreviewViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;

/**
 * Generated-style implementation for fragment_dream_video_preview.xml: mapBindings finds the views by the ids below; no
 * expression reads the variables, so executeBindings only clears the flags.
 */
public class FragmentDreamVideoPreviewBindingImpl extends FragmentDreamVideoPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and the slots must match
        // the cast order in the private constructor. For example, call_layout goes to 21 and is
        // read back as bindings[21], cast to LinearLayout, as the last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.blur_image, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.country_flag, 4);
        sViewsWithIds.put(R.id.lock_layout, 5);
        sViewsWithIds.put(R.id.call_icon, 6);
        sViewsWithIds.put(R.id.guide_layout, 7);
        sViewsWithIds.put(R.id.cover_image, 8);
        sViewsWithIds.put(R.id.preview_image, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.unlock_layout, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.status_bar_view, 13);
        sViewsWithIds.put(R.id.unlock_text, 14);
        sViewsWithIds.put(R.id.country_text, 15);
        sViewsWithIds.put(R.id.name_text, 16);
        sViewsWithIds.put(R.id.call_text, 17);
        sViewsWithIds.put(R.id.hint_text, 18);
        sViewsWithIds.put(R.id.video_container, 19);
        sViewsWithIds.put(R.id.call_click_area, 20);
        sViewsWithIds.put(R.id.call_layout, 21);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any caller sees the object.
     */
    private long mDirtyFlags = -1L;

    public FragmentDreamVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus the 21 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentDreamVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are registered, which is why onFieldChange
        // returns false. A slot holding a view of a different type than its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AvatarWithFrame) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[10]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (FrameLayout) bindings[19]
            , (View) bindings[20]
            , (LinearLayout) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single invalidate bit; setVm sets no bit, so this is the only way the flags
            // become non-zero again after executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs; it is read under the lock
            // because it is written under it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm variable belongs to this layout; returning false for any other id tells the
        // caller the variable was not applied.
        if (BR.vm == variableId) {
            setVm((DreamVideoPreviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable DreamVideoPreviewViewModel vm) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only marks the binding clean, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
