/*
 * Builds the heart-matching binding from an inflated view tree and runs the minimal dirty-flag
 * cycle the library expects. The static sViewsWithIds table sends each view id to a slot of the
 * array that mapBindings fills. The second constructor then hands those slots to the parent's
 * fields and keeps slot 0 as the root. The layout declares no variables, so the flag is set by
 * invalidateAll and cleared by executeBindings, and nothing else ever runs.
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

public class LayoutHeartMatchingBindingImpl extends LayoutHeartMatchingBinding {
  /**
   * Null tells mapBindings there are no include tags whose bindings need resolving.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array; slot 0 is left for the root, so the slots
   * run from 1 to 25.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 (all bits set) and is overwritten to 1 by invalidateAll in the constructor. It is
   * read and written only under synchronized(this), so these reads and writes cannot interleave
   * across threads.
   */
  public long mDirtyFlags = -1L;

  /**
   * The root of the inflated tree, taken from bindings[0].
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    // Fixed ids are listed next to R.id fields; only the slot number matters for which constructor
    // argument receives the view.
    sViewsWithIds.put(2131297769, 1);
    sViewsWithIds.put(2131297085, 2);
    sViewsWithIds.put(2131296996, 3);
    sViewsWithIds.put(2131297031, 4);
    sViewsWithIds.put(2131297115, 5);
    sViewsWithIds.put(2131296472, 6);
    sViewsWithIds.put(2131297023, 7);
    sViewsWithIds.put(2131297767, 8);
    // Example: the view with id R.id.texture_view lands in bindings[9], which the constructor
    // passes as textureView.
    sViewsWithIds.put(R.id.texture_view, 9);
    sViewsWithIds.put(2131297032, 10);
    sViewsWithIds.put(2131297021, 11);
    sViewsWithIds.put(2131297650, 12);
    sViewsWithIds.put(2131296377, 13);
    sViewsWithIds.put(2131296376, 14);
    sViewsWithIds.put(2131297084, 15);
    sViewsWithIds.put(2131297114, 16);
    sViewsWithIds.put(2131297729, 17);
    sViewsWithIds.put(2131297747, 18);
    sViewsWithIds.put(2131296527, 19);
    sViewsWithIds.put(2131297668, 20);
    sViewsWithIds.put(2131296997, 21);
    sViewsWithIds.put(2131297619, 22);
    // R.id.progress lands in slot 23, which becomes rightProgress, while slot 18 feeds
    // loadingProgress.
    sViewsWithIds.put(R.id.progress, 23);
    sViewsWithIds.put(2131297141, 24);
    sViewsWithIds.put(2131297669, 25);
  }

  public LayoutHeartMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings allocates an Object[26] and walks the tree from root, filling each slot whose id
    // appears in sViewsWithIds. The size must be one more than the highest slot, here 25 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }


  public LayoutHeartMatchingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not passed in numeric order: for example bindings[14] becomes heartLottie and
    // bindings[13] becomes matchLottie. A new slot needs both a table entry and an argument in the
    // matching position.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.ProgressBar) bindings[23]
        , (com.renvoria.live.ui.widget.AppTextureView) bindings[9]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ProgressBar) bindings[18]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker string the library reads while mapping, so the tag
    // is free for setRootTag.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so the library's lookups from that view return this
    // instance.
    setRootTag(root);
    // Marks the binding dirty right away, so the first scheduled pass reaches executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules a pass that ends in executeBindings; calling it after the flag is
    // set ensures the pass sees pending work.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to any view, so finishing a pass only means clearing the flag.
      mDirtyFlags = 0;
    }
  }
}
