/*
 * Binds the fragment_satellite_map layout, rooted in a RelativeLayout, to two ImageView fields
 * found by the ids btn_labels and img_target. Both inflate overloads build the tree unattached,
 * optionally add it to a parent, and then call bind. bind checks btn_labels before img_target and
 * returns a binding only when both exist.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class FragmentSatelliteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLabels;

  @NonNull
  public final ImageView imgTarget;

  private FragmentSatelliteMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnLabels, @NonNull ImageView imgTarget) {
    this.rootView = rootView;
    this.btnLabels = btnLabels;
    this.imgTarget = imgTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching, if requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_satellite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSatelliteMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Example: a layout that has img_target but no btn_labels breaks out at this first check, so
      // the NullPointerException names btn_labels and img_target is never looked up.
      id = R.id.btn_labels;
      ImageView btnLabels = ViewBindings.findChildViewById(rootView, id);
      if (btnLabels == null) {
        break missingId;
      }

      id = R.id.img_target;
      ImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTarget == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though both
      // views were found.
      return new FragmentSatelliteMapBinding((RelativeLayout) rootView, btnLabels, imgTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
