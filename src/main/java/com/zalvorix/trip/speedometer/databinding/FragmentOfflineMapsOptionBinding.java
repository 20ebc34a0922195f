/*
 * Binds the fragment_offline_maps_option layout, whose root is a FrameLayout, to two typed fields:
 * a LinearLayout found by btn_default and an ImageView found by iv_back. inflate builds the tree
 * unattached and, when asked, adds it to the parent before bind runs. bind looks up btn_default
 * first, then iv_back, and throws a NullPointerException naming the first one that is missing.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class FragmentOfflineMapsOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDefault;

  @NonNull
  public final ImageView ivBack;

  private FragmentOfflineMapsOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnDefault, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_offline_maps_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapsOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_default;
      LinearLayout btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a FrameLayout; any other root throws
      // ClassCastException.
      return new FragmentOfflineMapsOptionBinding((FrameLayout) rootView, btnDefault, ivBack);
    }
    // If both ids are absent, the message names btn_default, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
