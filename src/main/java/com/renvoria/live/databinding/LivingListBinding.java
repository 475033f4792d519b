/*
 * Holds a layout whose root is itself a RecyclerView: inflate builds R.layout.living_list, and
 * bind looks up recycleView under the root and casts the root to RecyclerView.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LivingListBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed RecyclerView, so callers can use list methods on the root
   * without casting.
   */
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycleView;

  public LivingListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.living_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycleView;
      // findViewById also matches the view it is called on. If the root itself carries
      // R.id.recycleView, it is returned here, and rootView and recycleView are the same object.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      return new LivingListBinding((RecyclerView) rootView, recycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
