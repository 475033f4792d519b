/*
 * Builds the live-debug binding from an inflated tree rooted at a ConstraintLayout. sViewsWithIds
 * sends thirty view ids to slots 1 to 30 of the array that mapBindings fills. The second
 * constructor passes those slots, in the parent constructor's argument order, as layouts, lists,
 * separators and text views, and keeps slot 0 as the root. With no variables or observed fields,
 * the dirty flag is set by invalidateAll and cleared by executeBindings, and no view is updated.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public class LayoutLiveDebugBindingImpl extends LayoutLiveDebugBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 30; slot 0 is kept for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, becomes 1 when the constructor calls invalidateAll and 0 after executeBindings.
   * Every access is guarded by synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Kept here because the parent constructor receives only the mapped child views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(2131296993, 1);
    sViewsWithIds.put(2131297668, 2);
    // Example: the view with id R.id.content goes to slot 3, and bindings[3] is the first view
    // argument of the parent constructor, cast to ConstraintLayout.
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(2131297100, 4);
    sViewsWithIds.put(2131297732, 5);
    sViewsWithIds.put(2131297653, 6);
    sViewsWithIds.put(2131297731, 7);
    sViewsWithIds.put(2131297682, 8);
    sViewsWithIds.put(2131297734, 9);
    sViewsWithIds.put(2131297093, 10);
    sViewsWithIds.put(2131297676, 11);
    sViewsWithIds.put(2131297677, 12);
    sViewsWithIds.put(2131297385, 13);
    sViewsWithIds.put(2131297094, 14);
    sViewsWithIds.put(2131297683, 15);
    sViewsWithIds.put(2131297684, 16);
    sViewsWithIds.put(2131297386, 17);
    sViewsWithIds.put(2131297095, 18);
    sViewsWithIds.put(2131297170, 19);
    sViewsWithIds.put(2131297279, 20);
    sViewsWithIds.put(2131297522, 21);
    sViewsWithIds.put(2131297603, 22);
    sViewsWithIds.put(2131297523, 23);
    sViewsWithIds.put(2131297601, 24);
    sViewsWithIds.put(2131297524, 25);
    sViewsWithIds.put(2131297714, 26);
    sViewsWithIds.put(2131297525, 27);
    sViewsWithIds.put(2131297713, 28);
    // Slots 29 and 30 are passed in reverse order below, bindings[30] before bindings[29], so slot
    // order and argument order do not line up.
    sViewsWithIds.put(2131297621, 29);
    sViewsWithIds.put(2131297620, 30);
  }

  public LayoutLiveDebugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 31 is the highest slot, 30, plus one. Adding a mapped view means raising
    // it along with a new table entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }


  public LayoutLiveDebugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type of its parameter position; a view whose real class differs
    // from the cast throws ClassCastException while the binding is being built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[18]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    // The cast requires the inflated root to be a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the library reads while mapping, so setRootTag can store the binding
    // on the root.
    this.rootLayout.setTag(null);
    // Lets the library's lookups from the root view return this binding.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the pass that ends in executeBindings; it runs after the flag is set so that pass
    // sees pending work.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the initial -1 if this is called before invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared here, so the id and value are ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, executing means only clearing the flag so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
