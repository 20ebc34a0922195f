/*
 * Wraps the fragment_head_up_alternative_normal layout, whose root is a RelativeLayout, and
 * exposes thirteen of its descendant views as typed final fields. Callers get an instance either
 * through one of the two inflate overloads, which both finish in bind, or by calling bind on a
 * view tree they already hold. bind resolves every required id before the private constructor
 * runs, so a built object never holds a null view. The root stays private and is reached only
 * through getRoot.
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

public final class FragmentHeadUpAlternativeNormalBinding implements ViewBinding {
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
  public final TextView txtTime;

  /**
   * Private, so every instance comes from bind, which has already found each argument and cast the
   * root.
   */
  private FragmentHeadUpAlternativeNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSpeedometer, @NonNull ImageView imgBtnLeft,
      @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate, @NonNull ImageView imgIcTime,
      @NonNull ImageView imgSpeedArrow, @NonNull RelativeLayout rlContainer,
      @NonNull TextView txtDate, @NonNull TextView txtNextRadar,
      @NonNull TextView txtNextRadarMeasurement, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtTime) {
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
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadUpAlternativeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadUpAlternativeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_head_up_alternative_normal, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadUpAlternativeNormalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, after a break
    // it names exactly the first view that was absent.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if img_btn_left is
    // absent, id still equals R.id.img_btn_left when control leaves the block, and only
    // image_speedometer was checked before it.
    missingId: {
      id = R.id.image_speedometer;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant carries the id.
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for instance
      // a view taken from another layout.
      return new FragmentHeadUpAlternativeNormalBinding((RelativeLayout) rootView, imageSpeedometer,
          imgBtnLeft, imgBtnRight, imgIcDate, imgIcTime, imgSpeedArrow, rlContainer, txtDate,
          txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
