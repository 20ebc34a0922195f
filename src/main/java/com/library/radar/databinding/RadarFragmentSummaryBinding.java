/*
 * Binds the radar_fragment_summary layout: inflate creates the view tree and bind finds the ten
 * required child views in a fixed order. The layout ids are snake_case and the fields are their
 * camelCase forms, so img_ic_close becomes imgIcClose. The first absent view ends the search with
 * a NullPointerException that names its id, so nothing partly bound is returned.
 */
package com.library.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.radar.R;

/**
 * Typed references to the views of the radar_fragment_summary layout. All ten are required and are
 * non-null once bind returns.
 */
public final class RadarFragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imgIcClose;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private and reached only from bind, once all ten views are found.
   */
  private RadarFragmentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull ImageView imgIcClose,
      @NonNull LinearLayout nativeBigLayout, @NonNull TextView titleDate,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDistance, @NonNull TextView tvDuration,
      @NonNull TextView tvFuel, @NonNull TextView tvMaxSpeed, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgIcClose = imgIcClose;
    this.nativeBigLayout = nativeBigLayout;
    this.titleDate = titleDate;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvFuel = tvFuel;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the view joins it through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.radar_fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentSummaryBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A failure here means btnOk was found and the message names img_ic_close.
      id = R.id.img_ic_close;
      ImageView imgIcClose = ViewBindings.findChildViewById(rootView, id);
      if (imgIcClose == null) {
        break missingId;
      }

      // If a view of another type has this id, the assignment to LinearLayout throws
      // ClassCastException instead of breaking out.
      id = R.id.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      // tv_start_time is the last check; passing it means all ten views exist.
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to RelativeLayout, so the layout must use one as
      // its root.
      return new RadarFragmentSummaryBinding((RelativeLayout) rootView, btnOk, imgIcClose,
          nativeBigLayout, titleDate, tvAvgSpeed, tvDistance, tvDuration, tvFuel, tvMaxSpeed,
          tvStartTime);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
