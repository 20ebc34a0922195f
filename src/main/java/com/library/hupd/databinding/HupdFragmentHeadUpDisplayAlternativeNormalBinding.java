/*
 * Wraps a root view inflated from hupd_fragment_head_up_display_alternative_normal and exposes
 * twenty of its descendants as typed, final public fields, so callers reach them without their own
 * findViewById calls. Both inflate overloads end in bind, which looks each view up by id and hands
 * the root plus all twenty views to the private constructor. If one id is not found, bind throws
 * instead of returning, so any instance it returns has every field set. The root must itself be a
 * ConstraintLayout, since bind casts it.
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

public final class HupdFragmentHeadUpDisplayAlternativeNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, not one of the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final ImageView hupdImageview2;

  @NonNull
  public final LinearLayout hupdLinearlayout2;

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
  public final LinearLayout llBtnLeftRight;

  /**
   * A ConstraintLayout found among the root's descendants, separate from rootView, which is also a
   * ConstraintLayout.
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

  private HupdFragmentHeadUpDisplayAlternativeNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clockLayout, @NonNull ImageView hupdImageview2,
      @NonNull LinearLayout hupdLinearlayout2, @NonNull ImageView imageSpeedometer,
      @NonNull ImageView imgBtnLeft, @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate,
      @NonNull ImageView imgIcTime, @NonNull ImageView imgSpeedArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRadar, @NonNull LinearLayout llBtnLeftRight,
      @NonNull ConstraintLayout rlContainer, @NonNull ImageView screenOrientBtn,
      @NonNull TextView txtDate, @NonNull TextView txtNextRadar,
      @NonNull TextView txtNextRadarMeasurement, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.hupdImageview2 = hupdImageview2;
    this.hupdLinearlayout2 = hupdLinearlayout2;
    this.imageSpeedometer = imageSpeedometer;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.imgIcDate = imgIcDate;
    this.imgIcTime = imgIcTime;
    this.imgSpeedArrow = imgSpeedArrow;
    this.ivBack = ivBack;
    this.layoutRadar = layoutRadar;
    this.llBtnLeftRight = llBtnLeftRight;
    this.rlContainer = rlContainer;
    this.screenOrientBtn = screenOrientBtn;
    this.txtDate = txtDate;
    this.txtNextRadar = txtNextRadar;
    this.txtNextRadarMeasurement = txtNextRadarMeasurement;
    this.txtSpeed = txtSpeed;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; it is the view a caller places on screen or attaches to
    // a parent.
    return rootView;
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater uses
    // parent only to build layout params and the view is added by the next step instead. If
    // attachToParent is true with a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.hupd_fragment_head_up_display_alternative_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated or not, the root goes through the same lookups, so a layout lacking any
    // required id fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayAlternativeNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order matters only for the error: if both img_ic_date and txt_time were missing, id
    // would still hold img_ic_date, the earlier one, and only it would be reported.
    missingId: {
      id = R.id.clock_layout;
      // findChildViewById searches below rootView rather than rootView itself, and its generic
      // return means the assignment carries an implied cast; a view with this id but another class
      // throws ClassCastException here instead of breaking the block.
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.hupdImageview2;
      ImageView hupdImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (hupdImageview2 == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout2;
      LinearLayout hupdLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout2 == null) {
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

      id = R.id.ll_btn_left_right;
      LinearLayout llBtnLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLeftRight == null) {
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

      id = R.id.txt_time;
      // Last lookup; once it passes, every local is non-null and the block returns instead of
      // falling through to the throw.
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is another ViewGroup type, even when all
      // twenty children were found.
      return new HupdFragmentHeadUpDisplayAlternativeNormalBinding((ConstraintLayout) rootView,
          clockLayout, hupdImageview2, hupdLinearlayout2, imageSpeedometer, imgBtnLeft,
          imgBtnRight, imgIcDate, imgIcTime, imgSpeedArrow, ivBack, layoutRadar, llBtnLeftRight,
          rlContainer, screenOrientBtn, txtDate, txtNextRadar, txtNextRadarMeasurement, txtSpeed,
          txtSpeedSmall, txtTime);
    }
    // Reached only through a break, so id holds the one that failed; getResourceName turns it into
    // a package:type/entry name for the message, such as one ending in id/txt_date when txt_date
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never hold a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
