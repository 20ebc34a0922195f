/*
 * Binds the navigation header layout, whose root is a LinearLayout holding one image and one text
 * view. inflate builds it from R.layout.nav_header_main_location and delegates to bind. bind finds
 * imageView, then textView, and throws a NullPointerException naming the first one that is absent.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class NavHeaderMainLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private NavHeaderMainLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned. Requesting
    // attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.nav_header_main_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup; if imageView is missing, textView is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new NavHeaderMainLocationBinding((LinearLayout) rootView, imageView, textView);
    }
    // Converts the id to its package:type/entry name, for example one ending in id/textView when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
