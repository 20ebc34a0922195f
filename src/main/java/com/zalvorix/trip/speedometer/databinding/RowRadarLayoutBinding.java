/*
 * Wraps the views of row_radar_layout (a LinearLayout root with one image and two text views) in
 * one object with typed fields. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an existing view to bind. bind looks up each required child by ID and throws
 * if any is absent, so a constructed binding never holds a null view.
 */
package com.zalvorix.trip.speedometer.databinding;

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

import com.zalvorix.trip.speedometer.R;

public final class RowRadarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRadar;

  @NonNull
  public final TextView txtRadarMeasurement;

  @NonNull
  public final TextView txtRadarTitle;

  private RowRadarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRadar,
      @NonNull TextView txtRadarMeasurement, @NonNull TextView txtRadarTitle) {
    this.rootView = rootView;
    this.imgRadar = imgRadar;
    this.txtRadarMeasurement = txtRadarMeasurement;
    this.txtRadarTitle = txtRadarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRadarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the inflated view, not the parent, is what bind receives. The view is then
    // added by hand; attachToParent true with a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.row_radar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the single throw below names exactly that view; lookups run in field order, so
    // the first missing one is reported.
    missingId: {
      id = R.id.img_radar;
      ImageView imgRadar = ViewBindings.findChildViewById(rootView, id);
      if (imgRadar == null) {
        break missingId;
      }

      id = R.id.txt_radar_measurement;
      TextView txtRadarMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarMeasurement == null) {
        break missingId;
      }

      id = R.id.txt_radar_title;
      TextView txtRadarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRadarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new RowRadarLayoutBinding((LinearLayout) rootView, imgRadar, txtRadarMeasurement,
          txtRadarTitle);
    }
    // Turns the numeric ID into its resource name, so the message for a missing txt_radar_title
    // names that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
