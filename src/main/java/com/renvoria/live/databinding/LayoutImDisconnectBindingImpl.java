/*
 * Builds the disconnect-banner binding from an inflated tree whose root is a DisconnectView.
 * sViewsWithIds sends four view ids to slots 1 to 4 of the array that mapBindings fills. The
 * second constructor passes those slots to the parent's fields and keeps slot 0 as the root. With
 * no variables or observed fields, the dirty flag only goes from set, in the constructor, to
 * cleared, in executeBindings.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.im.widget.message.DisconnectView;

public class LayoutImDisconnectBindingImpl extends LayoutImDisconnectBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root; slots 1 to 4 take the four mapped views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Overwritten to 1 by invalidateAll in the constructor and cleared to 0 in executeBindings; both
   * happen under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Kept separately because the parent class has no field for the root.
   */
  @NonNull
  public final DisconnectView disconnectView;

  static {
    sViewsWithIds.put(2131297006, 1);
    sViewsWithIds.put(2131297663, 2);
    sViewsWithIds.put(2131296576, 3);
    sViewsWithIds.put(2131297045, 4);
  }

  public LayoutImDisconnectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an Object[5]: the root plus the four mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }


  public LayoutImDisconnectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: the view mapped to slot 3 is passed as loadingProgress, and slot 1 becomes
    // iconImage. The argument order follows the parent constructor, not the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.renvoria.live.ui.widget.MarqueeTextView) bindings[2]
        );
    // The cast requires the inflated root to be a DisconnectView.
    this.disconnectView = (com.renvoria.live.module.im.widget.message.DisconnectView) bindings[0];
    // Clears the marker tag the library reads while mapping, so setRootTag can store the binding
    // there.
    this.disconnectView.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass that reaches executeBindings.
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
      // Any nonzero flag, including the initial -1, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is no view to update, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
