/*
 * Binds the fragment_head_up_normal layout. It requires the same fourteen ids as the
 * fragment_head_up binding, with a RelativeLayout root, and exposes them as public final fields.
 * Callers either inflate, which creates the layout detached, optionally adds it to a parent, and
 * then binds it, or call bind directly on an existing tree. bind checks the ids one by one and
 * constructs the object only if none is missing. The first absent id ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class FragmentHeadUpNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSpeedometer;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final ImageView imgIcDate;

  @NonNull
  public final ImageView imgIcTime;

  @NonNull
  public final ImageView imgSpeedArrow;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNextRadar;

  @NonNull
  public final TextView txtNextRadarMeasurement;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeedSmall;

  @NonNull
  public final TextView txtSpeedUnit;

  @NonNull
  public final TextView txtTime;

  /**
   * Reachable only from bind, which guarantees all fourteen views were found and the root has been
   * cast to RelativeLayout.
   */
  private FragmentHeadUpNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSpeedometer, @NonNull ImageView imgBtnLeft,
      @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate, @NonNull ImageView imgIcTime,
      @NonNull ImageView imgSpeedArrow, @NonNull RelativeLayout rlContainer,
      @NonNull TextView txtDate, @NonNull TextView txtNextRadar,
      @NonNull TextView txtNextRadarMeasurement, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtSpeedUnit, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imageSpeedometer = imageSpeedometer;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgIcDate = imgIcDate;
    this.imgIcTime = imgIcTime;
    this.imgSpeedArrow = imgSpeedArrow;
    this.rlContainer = rlContainer;
    this.txtDate = txtDate;
    this.txtNextRadar = txtNextRadar;
    this.txtNextRadarMeasurement = txtNextRadarMeasurement;
    this.txtSpeed = txtSpeed;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtSpeedUnit = txtSpeedUnit;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadUpNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadUpNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. The parent, when
    // given, only shapes the generated layout params.
    View root = inflater.inflate(R.layout.fragment_head_up_normal, parent, false);
    // Adds the root manually when requested. This requires a non-null parent, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadUpNormalBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. Assigning it before each lookup means the failure path reports
    // the right view, e.g. R.id.txt_date if that is the first to come back null.
    int id;
    // Thirteen lookups run in a fixed order, and the first null breaks out past the constructor
    // call. Views after the missing one are not searched.
    missingId: {
      id = R.id.image_speedometer;
      // findChildViewById looks through the root's descendants, not the root itself, returning
      // null when no match exists.
      ImageView imageSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedometer == null) {
        break missingId;
      }

      id = R.id.img_btn_left;
      ImageView imgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLeft == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.img_ic_date;
      ImageView imgIcDate = ViewBindings.findChildViewById(rootView, id);
      if (imgIcDate == null) {
        break missingId;
      }

      id = R.id.img_ic_time;
      ImageView imgIcTime = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTime == null) {
        break missingId;
      }

      id = R.id.img_speed_arrow;
      ImageView imgSpeedArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedArrow == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_next_radar;
      TextView txtNextRadar = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRadar == null) {
        break missingId;
      }

      id = R.id.txt_next_radar_measurement;
      TextView txtNextRadarMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRadarMeasurement == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_speed_small;
      TextView txtSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSmall == null) {
        break missingId;
      }

      // Checked between txt_speed_small and txt_time. A layout lacking this view fails here even
      // if everything before it was found.
      id = R.id.txt_speed_unit;
      TextView txtSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedUnit == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new FragmentHeadUpNormalBinding((RelativeLayout) rootView, imageSpeedometer,
          imgBtnLeft, imgBtnRight, imgIcDate, imgIcTime, imgSpeedArrow, rlContainer, txtDate,
          txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtSpeedUnit, txtTime);
    }
    // Only reached via break. getResourceName converts the id into a readable name for the message
    // and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
