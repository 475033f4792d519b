/*
 * Concrete binding for the blocked-user row. It maps the inflated tree into seven slots and hands
 * six of them to the parent constructor. setVariable routes variable ids to the entity setter.
 * Pending work is tracked in mDirtyFlags, and every read or write of the flags holds the lock on
 * this. executeBindings only clears those flags and writes to no view.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemBlackUserBindingImpl extends ItemBlackUserBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed here; it holds the
    // root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296984, 1);
    sViewsWithIds.put(2131297668, 2);
    sViewsWithIds.put(2131296997, 3);
    sViewsWithIds.put(2131297619, 4);
    sViewsWithIds.put(2131297597, 5);
    sViewsWithIds.put(2131297043, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemBlackUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers the root in slot 0 plus the six ids listed above. sIncludes is null,
    // so no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemBlackUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange has nothing to react to. Slot
    // order is not field order: blockIconLeft takes slot 3, blockIconRight slot 6 and
    // blockActionText slot 2.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout placed on the root element, so the tag is not left on the live
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Java runs the all-ones initializer of mDirtyFlags after super() returns but before this
    // body. This call then replaces that value with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules a rebind after the flags are set. executeBindings will later reset them to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag value counts as pending, including the 0x2 set by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the BR id of blockUserEntity
    if (1 == variableId) {
      setBlockUserEntity((BaseUserInfoEntity) variable);
    }
    else {
      // Ids that belong to no variable of this layout return false, so the caller can tell the
      // value was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlockUserEntity(@Nullable BaseUserInfoEntity BlockUserEntity) {
    // Only stores the reference, without touching the dirty flags.
    this.mBlockUserEntity = BlockUserEntity;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change is never reported as needing a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags to 0 makes hasPendingBindings return false until invalidateAll runs
      // again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
