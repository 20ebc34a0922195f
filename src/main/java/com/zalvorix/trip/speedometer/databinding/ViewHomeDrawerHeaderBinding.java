/*
 * Binds the view_home_drawer_header layout, a FrameLayout root with a single required image,
 * drawerExit. inflate builds the tree and passes it to bind, which looks up drawerExit and throws
 * naming its ID if it is absent.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class ViewHomeDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView drawerExit;

  private ViewHomeDrawerHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView drawerExit) {
    this.rootView = rootView;
    this.drawerExit = drawerExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the header itself; with attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_home_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits early solely when drawerExit is missing, and id then
    // names it in the exception.
    missingId: {
      id = R.id.drawer_exit;
      ImageView drawerExit = ViewBindings.findChildViewById(rootView, id);
      if (drawerExit == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewHomeDrawerHeaderBinding((FrameLayout) rootView, drawerExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
