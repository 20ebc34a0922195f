/*
 * Gives typed access to twenty views of the hupd_fragment_head_up_display layout through final
 * public fields set once at construction. Inflation goes through the inflate overloads, which
 * delegate to bind; bind can also take a root inflated elsewhere. It holds most of the same ids as
 * the alternative normal binding, but looks up hupdLinearlayout3, hupdLinearlayout5 and
 * txt_speed_unit in place of hupdImageview2, hupdLinearlayout2 and ll_btn_left_right. A missing id
 * ends bind with an exception naming it, so no partial binding is ever built.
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

public final class HupdFragmentHeadUpDisplayBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot; the twenty public fields below are
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final LinearLayout hupdLinearlayout3;

  @NonNull
  public final LinearLayout hupdLinearlayout5;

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

  /**
   * Present in this binding only, not the alternative one; like every field it is non-null once
   * construction succeeds.
   */
  @NonNull
  public final TextView txtSpeedUnit;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded.
   */
  private HupdFragmentHeadUpDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clockLayout, @NonNull LinearLayout hupdLinearlayout3,
      @NonNull LinearLayout hupdLinearlayout5, @NonNull ImageView imageSpeedometer,
      @NonNull ImageView imgBtnLeft, @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate,
      @NonNull ImageView imgIcTime, @NonNull ImageView imgSpeedArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRadar, @NonNull ConstraintLayout rlContainer,
      @NonNull ImageView screenOrientBtn, @NonNull TextView txtDate, @NonNull TextView txtNextRadar,
      @NonNull TextView txtNextRadarMeasurement, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtSpeedUnit, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.hupdLinearlayout3 = hupdLinearlayout3;
    this.hupdLinearlayout5 = hupdLinearlayout5;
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
    this.txtSpeedUnit = txtSpeedUnit;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup or inflation happens here; it hands back the view bind received.
    return rootView;
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root layout_
    // attributes are dropped, since there is no parent to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params matching that
    // parent without adding it; the add happens below only when asked. A true attachToParent with
    // a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.hupd_fragment_head_up_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views are checked by the same lookups as views handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so whichever check breaks out leaves exactly
    // that id for the error message.
    missingId: {
      id = R.id.clock_layout;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself; its generic
      // return means a view with a matching id but a different class raises ClassCastException at
      // this assignment instead of being treated as missing.
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout3;
      LinearLayout hupdLinearlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout3 == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout5;
      LinearLayout hupdLinearlayout5 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout5 == null) {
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

      // If both txt_speed_unit and txt_time were missing, only txt_speed_unit is reported, because
      // this check comes first and breaks out.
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

      // The cast of rootView to ConstraintLayout fails with ClassCastException for any other root
      // type, after all lookups have passed.
      return new HupdFragmentHeadUpDisplayBinding((ConstraintLayout) rootView, clockLayout,
          hupdLinearlayout3, hupdLinearlayout5, imageSpeedometer, imgBtnLeft, imgBtnRight,
          imgIcDate, imgIcTime, imgSpeedArrow, ivBack, layoutRadar, rlContainer, screenOrientBtn,
          txtDate, txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtSpeedUnit,
          txtTime);
    }
    // id still holds the failed lookup's value here; getResourceName expands it to a
    // package:type/entry string, which becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
