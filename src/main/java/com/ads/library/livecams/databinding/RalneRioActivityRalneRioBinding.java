/*
 * Wraps the inflated activity layout and exposes its ad container and navigation host as typed
 * fields. Both inflate methods end in bind, so an instance exists only after every required child
 * has been found. The fields are final and set once in the constructor, so a binding always points
 * at the views it was created with.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;

public final class RalneRioActivityRalneRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FragmentContainerView ralneRioNavHost;

  private RalneRioActivityRalneRioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull FragmentContainerView ralneRioNavHost) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ralneRioNavHost = ralneRioNavHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioActivityRalneRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioActivityRalneRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the returned view is the layout's own root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.live_cams_activity_live_cams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioActivityRalneRioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ads_layout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.live_cams_nav_host;
      FragmentContainerView ralneRioNavHost = ViewBindings.findChildViewById(rootView, id);
      if (ralneRioNavHost == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new RalneRioActivityRalneRioBinding((LinearLayout) rootView, adsLayout,
          ralneRioNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
