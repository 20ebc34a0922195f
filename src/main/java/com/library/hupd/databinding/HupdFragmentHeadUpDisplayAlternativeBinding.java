/*
 * Binds the alternative head-up display fragment layout. It holds the ConstraintLayout root and
 * twenty child views: nine ImageViews, six TextViews, four LinearLayouts and one nested
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind finds each child by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. The binding is built only when all twenty are present, so every public field is non-null
 * from construction on and holders need no null checks.
 */
package com.library.hupd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.hupd.R;

public final class HupdFragmentHeadUpDisplayAlternativeBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is kept private, so only the getter exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final ImageView hupdImageview3;

  @NonNull
  public final LinearLayout hupdLinearlayout;

  @NonNull
  public final LinearLayout hupdLinearlayout4;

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
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutRadar;

  /**
   * A separate ConstraintLayout looked up by its own id rl_container, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final ImageView screenOrientBtn;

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
   * Takes the root plus the twenty children in the same order that bind looks them up. Only bind
   * calls it, so every argument has already been checked for null.
   */
  private HupdFragmentHeadUpDisplayAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clockLayout, @NonNull ImageView hupdImageview3,
      @NonNull LinearLayout hupdLinearlayout, @NonNull LinearLayout hupdLinearlayout4,
      @NonNull ImageView imageSpeedometer, @NonNull ImageView imgBtnLeft,
      @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate, @NonNull ImageView imgIcTime,
      @NonNull ImageView imgSpeedArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRadar, @NonNull ConstraintLayout rlContainer,
      @NonNull ImageView screenOrientBtn, @NonNull TextView txtDate,
      @NonNull TextView txtNextRadar, @NonNull TextView txtNextRadarMeasurement,
      @NonNull TextView txtSpeed, @NonNull TextView txtSpeedSmall, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.hupdImageview3 = hupdImageview3;
    this.hupdLinearlayout = hupdLinearlayout;
    this.hupdLinearlayout4 = hupdLinearlayout4;
    this.imageSpeedometer = imageSpeedometer;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgIcDate = imgIcDate;
    this.imgIcTime = imgIcTime;
    this.imgSpeedArrow = imgSpeedArrow;
    this.ivBack = ivBack;
    this.layoutRadar = layoutRadar;
    this.rlContainer = rlContainer;
    this.screenOrientBtn = screenOrientBtn;
    this.txtDate = txtDate;
    this.txtNextRadar = txtNextRadar;
    this.txtNextRadarMeasurement = txtNextRadarMeasurement;
    this.txtSpeed = txtSpeed;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtTime = txtTime;
  }

  /**
   * Returns the same root on every call; apart from it the binding holds only the final child
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation still lets parent supply layout params to the root. Attaching happens
    // below, so bind always gets the inflated root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.hupd_fragment_head_up_display_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run top to bottom, and id is reassigned before each one, so at a break it holds
      // the id that failed. For example, if clock_layout exists but hupdImageview3 does not, the
      // second lookup returns null. id still equals R.id.hupdImageview3, and none of the later ids
      // are checked.
      id = R.id.clock_layout;
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.hupdImageview3;
      ImageView hupdImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (hupdImageview3 == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout;
      LinearLayout hupdLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout4;
      LinearLayout hupdLinearlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout4 == null) {
        break missingId;
      }

      id = R.id.imageSpeedometer;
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_radar;
      LinearLayout layoutRadar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadar == null) {
        break missingId;
      }

      // Typed as ConstraintLayout. If the view with this id has another type, the assignment from
      // the generic lookup throws ClassCastException here rather than returning null.
      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.screen_orient_btn;
      ImageView screenOrientBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientBtn == null) {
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

      // Reached only after all twenty lookups succeed. The root cast assumes a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new HupdFragmentHeadUpDisplayAlternativeBinding((ConstraintLayout) rootView, clockLayout,
          hupdImageview3, hupdLinearlayout, hupdLinearlayout4, imageSpeedometer, imgBtnLeft, imgBtnRight,
          imgIcDate, imgIcTime, imgSpeedArrow, ivBack, layoutRadar, rlContainer, screenOrientBtn, txtDate,
          txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtTime);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
