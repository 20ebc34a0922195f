/*
 * Binds the head-up display layout to typed view references. inflate builds the view tree from
 * Layouts.hupd_fragment_head_up_display_normal, adds it to the parent when asked, and hands the
 * root to bind. bind looks up twenty-two children by ID in a fixed order and stops at the first
 * one it cannot find; otherwise it casts the root and passes every reference to the constructor.
 * All fields are final, so each reference stays fixed for the object's lifetime and getRoot
 * returns the same root view every time.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hud.Layouts;
import hud.ViewIds;

public final class HeadUpDisplayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout clockLayout;

  public final ImageView hupdImageview;

  public final LinearLayout hupdLinearlayout6;

  public final ImageView imageSpeedometer;

  public final ImageView imgBtnLeft;

  public final ImageView imgBtnRight;

  public final ImageView imgIcDate;

  public final ImageView imgIcTime;

  public final ImageView imgSpeedArrow;

  public final ImageView ivBack;

  public final LinearLayout layoutRadar;

  public final LinearLayout llBtnLeftRight;

  public final LinearLayout llDate;

  public final ConstraintLayout rlContainer;

  public final ImageView screenOrientBtn;

  public final TextView txtDate;

  public final TextView txtNextRadar;

  public final TextView txtNextRadarMeasurement;

  public final TextView txtSpeed;

  public final TextView txtSpeedSmall;

  public final TextView txtSpeedUnit;

  public final TextView txtTime;

  /**
   * Stores each reference as given, without null checks; bind reaches this only after every lookup
   * has returned a non-null view, but a caller who constructs the binding directly gets no such
   * guarantee.
   */
  public HeadUpDisplayBinding(ConstraintLayout rootView,
      LinearLayout clockLayout, ImageView hupdImageview,
      LinearLayout hupdLinearlayout6, ImageView imageSpeedometer,
      ImageView imgBtnLeft, ImageView imgBtnRight,
      ImageView imgIcDate, ImageView imgIcTime,
      ImageView imgSpeedArrow, ImageView ivBack,
      LinearLayout layoutRadar, LinearLayout llBtnLeftRight,
      LinearLayout llDate, ConstraintLayout rlContainer,
      ImageView screenOrientBtn, TextView txtDate, TextView txtNextRadar,
      TextView txtNextRadarMeasurement, TextView txtSpeed,
      TextView txtSpeedSmall, TextView txtSpeedUnit, TextView txtTime) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.hupdImageview = hupdImageview;
    this.hupdLinearlayout6 = hupdLinearlayout6;
    this.imageSpeedometer = imageSpeedometer;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgIcDate = imgIcDate;
    this.imgIcTime = imgIcTime;
    this.imgSpeedArrow = imgSpeedArrow;
    this.ivBack = ivBack;
    this.layoutRadar = layoutRadar;
    this.llBtnLeftRight = llBtnLeftRight;
    this.llDate = llDate;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException. A
   * missing child is then reported by bind after the root has already been added to the parent.
   */
  public static HeadUpDisplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflated root take its layout parameters
    // from parent, while the call returns the inflated root itself and not the parent.
    View root = inflater.inflate(Layouts.hupd_fragment_head_up_display_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadUpDisplayBinding bind(View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID just tried, and the
    // code after the block turns that ID into the error message. Only a pass in which every lookup
    // succeeds reaches the return inside the block.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first is
      // named; for example, if both txt_date and txt_time are missing, the error names txt_date,
      // and the lookups after it never run.
      id = ViewIds.clock_layout;
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = ViewIds.hupdImageview;
      ImageView hupdImageview = ViewBindings.findChildViewById(rootView, id);
      if (hupdImageview == null) {
        break missingId;
      }

      id = ViewIds.hupdLinearlayout6;
      LinearLayout hupdLinearlayout6 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout6 == null) {
        break missingId;
      }

      id = ViewIds.imageSpeedometer;
      ImageView imageSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedometer == null) {
        break missingId;
      }

      id = ViewIds.img_btn_left;
      ImageView imgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLeft == null) {
        break missingId;
      }

      id = ViewIds.img_btn_right;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = ViewIds.img_ic_date;
      ImageView imgIcDate = ViewBindings.findChildViewById(rootView, id);
      if (imgIcDate == null) {
        break missingId;
      }

      id = ViewIds.img_ic_time;
      ImageView imgIcTime = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTime == null) {
        break missingId;
      }

      id = ViewIds.img_speed_arrow;
      ImageView imgSpeedArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.layout_radar;
      LinearLayout layoutRadar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadar == null) {
        break missingId;
      }

      id = ViewIds.ll_btn_left_right;
      LinearLayout llBtnLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLeftRight == null) {
        break missingId;
      }

      id = ViewIds.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = ViewIds.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.screen_orient_btn;
      ImageView screenOrientBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientBtn == null) {
        break missingId;
      }

      id = ViewIds.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txt_next_radar;
      TextView txtNextRadar = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRadar == null) {
        break missingId;
      }

      id = ViewIds.txt_next_radar_measurement;
      TextView txtNextRadarMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (txtNextRadarMeasurement == null) {
        break missingId;
      }

      id = ViewIds.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = ViewIds.txt_speed_small;
      TextView txtSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSmall == null) {
        break missingId;
      }

      id = ViewIds.txt_speed_unit;
      TextView txtSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedUnit == null) {
        break missingId;
      }

      id = ViewIds.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast of rootView is not checked
      // before this point, so a root that is not a ConstraintLayout throws ClassCastException here
      // instead of a missing-view error.
      return new HeadUpDisplayBinding((ConstraintLayout) rootView, clockLayout, hupdImageview,
          hupdLinearlayout6, imageSpeedometer, imgBtnLeft, imgBtnRight, imgIcDate, imgIcTime,
          imgSpeedArrow, ivBack, layoutRadar, llBtnLeftRight, llDate, rlContainer, screenOrientBtn,
          txtDate, txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall, txtSpeedUnit,
          txtTime);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
