/*
 * View binding for an ad list item: a RelativeLayout root with one required RelativeLayout child,
 * adLayout. inflate always inflates the view unattached, adds it to the parent itself when asked,
 * and then calls bind. bind looks up the child and throws a NullPointerException naming it if the
 * lookup returns null.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ConversationItemAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  public ConversationItemAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. So attachToParent true needs a
    // non-null parent, or the addView call throws.
    View root = inflater.inflate(2131492938, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemAdBinding bind(@NonNull View rootView) {
    String name;
    // The name is set before the lookup, so a break reaches the throw carrying the name of the
    // view that was absent.
    missingId: {
      name = "adLayout";
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(2131296345);
      if (adLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ConversationItemAdBinding((RelativeLayout) rootView, adLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
