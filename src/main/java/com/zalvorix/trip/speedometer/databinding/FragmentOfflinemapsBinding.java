/*
 * Binds the offline maps layout into one object whose fields are all set once, in the private
 * constructor. The layout has a RelativeLayout root holding three images, a linear layout and two
 * relative layouts. Callers reach it through inflate, which hands the inflated root to bind, or by
 * calling bind directly on an existing view. bind checks the six children in a fixed order and
 * throws on the first absent one, so a holder never exists with a missing field.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class FragmentOfflinemapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAppMainMaps;

  @NonNull
  public final ImageView imgAppMainRadar;

  @NonNull
  public final ImageView imgMapTopbar;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final RelativeLayout rlMaps;

  @NonNull
  public final RelativeLayout rlOfflinemaps;

  private FragmentOfflinemapsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAppMainMaps, @NonNull ImageView imgAppMainRadar,
      @NonNull ImageView imgMapTopbar, @NonNull LinearLayout nativeBigLayout,
      @NonNull RelativeLayout rlMaps, @NonNull RelativeLayout rlOfflinemaps) {
    this.rootView = rootView;
    this.imgAppMainMaps = imgAppMainMaps;
    this.imgAppMainRadar = imgAppMainRadar;
    this.imgMapTopbar = imgMapTopbar;
    this.nativeBigLayout = nativeBigLayout;
    this.rlMaps = rlMaps;
    this.rlOfflinemaps = rlOfflinemaps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflinemapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the layout_ attributes on the XML root into
    // layout params, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflinemapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offlinemaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflinemapsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the one shared error path below, skipping
    // the return; ids are checked in field order, so with both imgAppMainMaps and rlMaps absent,
    // only imgAppMainMaps is reported.
    missingId: {
      id = R.id.imgAppMainMaps;
      ImageView imgAppMainMaps = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainMaps == null) {
        break missingId;
      }

      id = R.id.imgAppMainRadar;
      ImageView imgAppMainRadar = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainRadar == null) {
        break missingId;
      }

      id = R.id.imgMapTopbar;
      ImageView imgMapTopbar = ViewBindings.findChildViewById(rootView, id);
      if (imgMapTopbar == null) {
        break missingId;
      }

      id = R.id.nativeBigLayout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.rlMaps;
      RelativeLayout rlMaps = ViewBindings.findChildViewById(rootView, id);
      if (rlMaps == null) {
        break missingId;
      }

      id = R.id.rlOfflinemaps;
      RelativeLayout rlOfflinemaps = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflinemaps == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all six
      // child lookups have passed.
      return new FragmentOfflinemapsBinding((RelativeLayout) rootView, imgAppMainMaps,
          imgAppMainRadar, imgMapTopbar, nativeBigLayout, rlMaps, rlOfflinemaps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
