/*
 * View binding for the custom_marker layout, a LinearLayout with an icon and a user name text.
 * inflate builds the tree before calling bind, which looks both views up by id and throws a
 * NullPointerException naming the first one absent.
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

public final class CustomMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView markerUserName;

  private CustomMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView markerIcon,
      @NonNull TextView markerUserName) {
    this.rootView = rootView;
    this.markerIcon = markerIcon;
    this.markerUserName = markerUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    int id;
    // The label groups the lookups so any miss skips the return. id keeps the last id tried, so an
    // absent marker_user_name is what the message reports even though marker_icon was found.
    missingId: {
      id = R.id.marker_icon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = R.id.marker_user_name;
      TextView markerUserName = ViewBindings.findChildViewById(rootView, id);
      if (markerUserName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new CustomMarkerBinding((LinearLayout) rootView, markerIcon, markerUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
