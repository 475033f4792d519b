/*
 * Connects the official message row to its binding. A single walk over the ConstraintLayout tree
 * fills fourteen slots: the root plus thirteen views with ids, among them avatar, thumbnail and
 * photo images, a media container, a loading bar and several texts. The constructor passes slots 1
 * to 13 in order to ItemOfficialMessageBinding. There are no variables, so the binding only tracks
 * a dirty flag: construction and invalidateAll set it and request a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvoria.live.R;

public class ItemOfficialMessageBindingImpl extends ItemOfficialMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array index the constructor later reads. Adding a view id means
        // adding a slot here, raising the count passed to mapBindings, and inserting the cast at
        // the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.mediaContainer, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.thumbnailImage, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.timeText, 6);
        sViewsWithIds.put(R.id.senderAvatar, 7);
        sViewsWithIds.put(R.id.photoImage, 8);
        sViewsWithIds.put(R.id.messageLayout, 9);
        sViewsWithIds.put(R.id.loadingBar, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.contentText, 12);
        sViewsWithIds.put(R.id.dateText, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemOfficialMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the thirteen ids above. It must stay one more than the
        // highest slot number, because slot 13 is the last index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemOfficialMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two ConstraintLayouts (slots 3 and 9) and two RoundedImageViews (slots 7 and
        // 8). Two slots of the same type could be swapped without any cast error, so the index
        // order alone decides which field gets which view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RoundedImageView) bindings[7]
            , (RoundedImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind right after the views are wired.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
