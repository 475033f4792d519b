/*
 * Binds a FrameLayout root holding a container FrameLayout, a CoordinatorLayout, a bottom-sheet
 * FrameLayout and a touch-outside view. inflate creates the tree and passes its root to bind,
 * which looks up the four children in a fixed order. It builds the binding only when all four are
 * found and otherwise throws NullPointerException naming the first one missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.renvoria.live.R;
import androidx.viewbinding.ViewBinding;

public final class DesignViewPagerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final View touchOutsideView;

  public DesignViewPagerBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout bottomSheetLayout, @NonNull View touchOutsideView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.touchOutsideView = touchOutsideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the root is added to parent separately, so
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131492982, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignViewPagerBottomSheetDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before every lookup so the exception names the first absent view; with
    // container and coordinator present but designBottomSheet missing, the message ends in
    // designBottomSheet.
    missingId: {
      missingId = "container";
      FrameLayout containerLayout = rootView.findViewById(R.id.container);
      if (containerLayout == null) {
        break missingId;
      }

      missingId = "coordinator";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "designBottomSheet";
      FrameLayout bottomSheetLayout = rootView.findViewById(R.id.design_bottom_sheet);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      missingId = "touchOutside";
      // Typed as plain View, so any view type under this ID is accepted.
      View touchOutsideView = rootView.findViewById(R.id.touch_outside);
      if (touchOutsideView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or this cast throws ClassCastException.
      return new DesignViewPagerBottomSheetDialogBinding((FrameLayout) rootView, containerLayout,
          coordinatorLayout, bottomSheetLayout, touchOutsideView);
    }
    // Reached only through a break, so missingId always holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
