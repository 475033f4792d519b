/*
 * Concrete binding for the diamond shop item. It maps the inflated tree into ten slots and hands
 * nine of them to the parent constructor in the parameter order that constructor expects.
 * setVariable routes one variable id to setCoinProductInfo. mDirtyFlags tracks pending work under
 * the lock on this. executeBindings only resets those flags.
 */
package com.renvoria.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

public class ItemDiamondShopBindingImpl extends ItemDiamondShopBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Gives view ids slots 1 through 9; slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297429, 1);
    sViewsWithIds.put(2131297424, 2);
    sViewsWithIds.put(2131297435, 3);
    sViewsWithIds.put(2131296703, 4);
    sViewsWithIds.put(2131297017, 5);
    sViewsWithIds.put(2131296377, 6);
    sViewsWithIds.put(2131297599, 7);
    sViewsWithIds.put(2131297679, 8);
    sViewsWithIds.put(2131297431, 9);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public ItemDiamondShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 covers the root in slot 0 plus the nine ids above. sIncludes is null, so no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemDiamondShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked out of order. For example, the view with the first id listed, slot 1,
    // becomes containerLayout, while slot 6 becomes animationView and slot 9 becomes badgeIcon.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (ObliqueProgressbar) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    // The root is a RelativeLayout, distinct from the ConstraintLayout held in containerLayout.
    // The cast throws if the layout's root changes type.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value, which Java set just before this constructor body
        // ran, with the non-zero 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag counts as pending, so this is true from construction until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the BR id of coinProductInfo
    if (2 == variableId) {
      setCoinProductInfo((ShopProductInfo) variable);
    }
    else {
      // Any other id returns false, meaning this binding does not hold that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoinProductInfo(@Nullable ShopProductInfo CoinProductInfo) {
    // Stores the reference only, leaving the dirty flags unchanged.
    this.mCoinProductInfo = CoinProductInfo;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields observed, no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
