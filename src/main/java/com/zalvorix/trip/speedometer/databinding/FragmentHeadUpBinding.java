/*
 * Binds the fragment_head_up layout, whose root is a RelativeLayout, exposing fourteen descendant
 * views as public final fields. It requires the same ids as the alternative-normal binding, plus
 * txt_speed_unit. Both inflate overloads inflate the layout detached and then call bind. bind
 * looks up every id in a fixed order and passes the results to the private constructor only when
 * all of them were found. Otherwise it throws, naming the first missing id.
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

public final class FragmentHeadUpBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup succeeded, so each field is assigned a non-null view.
   */
  private FragmentHeadUpBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentHeadUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false because inflating with attachment would return the
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_head_up, parent, false);
    // Attachment is done by hand after inflation. A null parent combined with attachToParent true
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadUpBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so the failure path always sees the id of the
    // view that was just searched for.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out past the constructor
    // call to the exception below, and later ids are never searched.
    missingId: {
      id = R.id.image_speedometer;
      // Finds the view among the root's descendants. Passing a view inflated from another layout
      // usually makes this or a later lookup return null.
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

      // The cast assumes the root is a RelativeLayout and throws ClassCastException if it is not.
      return new FragmentHeadUpBinding((RelativeLayout) rootView, imageSpeedometer, imgBtnLeft,
          imgBtnRight, imgIcDate, imgIcTime, imgSpeedArrow, rlContainer, txtDate, txtNextRadar,
          txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtSpeedUnit, txtTime);
    }
    // getResourceName converts the numeric id into a readable name for the message. It throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
