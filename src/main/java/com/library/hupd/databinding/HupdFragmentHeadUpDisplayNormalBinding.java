/*
 * Binds the views of the hupd_fragment_head_up_display_normal layout to typed fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload, and both overloads end in bind, or passes an already inflated hierarchy straight to
 * bind. bind looks up each required child by resource ID in a fixed sequence and builds the object
 * only if every one is found. The first miss ends the sequence and raises a NullPointerException
 * naming that ID. The resulting object holds final references to the hierarchy as it was at bind
 * time.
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

/**
 * Immutable holder: every field is final and set once by the private constructor, so instances
 * come only from bind, directly or through inflate.
 */
public final class HupdFragmentHeadUpDisplayNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clockLayout;

  @NonNull
  public final ImageView hupdImageview;

  @NonNull
  public final LinearLayout hupdLinearlayout6;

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

  @NonNull
  public final LinearLayout llDate;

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
  public final TextView txtSpeedUnit;

  @NonNull
  public final TextView txtTime;

  private HupdFragmentHeadUpDisplayNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clockLayout, @NonNull ImageView hupdImageview,
      @NonNull LinearLayout hupdLinearlayout6, @NonNull ImageView imageSpeedometer,
      @NonNull ImageView imgBtnLeft, @NonNull ImageView imgBtnRight, @NonNull ImageView imgIcDate,
      @NonNull ImageView imgIcTime, @NonNull ImageView imgSpeedArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRadar, @NonNull LinearLayout llBtnLeftRight,
      @NonNull LinearLayout llDate, @NonNull ConstraintLayout rlContainer,
      @NonNull ImageView screenOrientBtn, @NonNull TextView txtDate, @NonNull TextView txtNextRadar,
      @NonNull TextView txtNextRadarMeasurement, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtSpeedUnit, @NonNull TextView txtTime) {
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

  /**
   * Returns the same view bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes and
   * the root gets no layout parameters from a parent.
   */
  @NonNull
  public static HupdFragmentHeadUpDisplayNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding it; attaching separately below keeps the returned view the layout
    // root rather than parent, which bind's cast requires.
    View root = inflater.inflate(R.layout.hupd_fragment_head_up_display_normal, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static HupdFragmentHeadUpDisplayNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that failed and skips
    // the return; reaching the end of the block means all 22 views were found.
    missingId: {
      id = R.id.clock_layout;
      // The generic result is assigned without a type check, so a view with this ID but of another
      // class raises ClassCastException here instead of the missing-view exception.
      LinearLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      // Checks follow field order, so when several views are absent only the first in this
      // sequence is reported, for example clock_layout ahead of hupdImageview.
      id = R.id.hupdImageview;
      ImageView hupdImageview = ViewBindings.findChildViewById(rootView, id);
      if (hupdImageview == null) {
        break missingId;
      }

      id = R.id.hupdLinearlayout6;
      LinearLayout hupdLinearlayout6 = ViewBindings.findChildViewById(rootView, id);
      if (hupdLinearlayout6 == null) {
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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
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

      // The root is cast only after all lookups succeed; a root of another type yields
      // ClassCastException, not the missing-view message.
      return new HupdFragmentHeadUpDisplayNormalBinding((ConstraintLayout) rootView, clockLayout,
          hupdImageview, hupdLinearlayout6, imageSpeedometer, imgBtnLeft, imgBtnRight, imgIcDate,
          imgIcTime, imgSpeedArrow, ivBack, layoutRadar, llBtnLeftRight, llDate, rlContainer,
          screenOrientBtn, txtDate, txtNextRadar, txtNextRadarMeasurement, txtSpeed, txtSpeedSmall,
          txtSpeedUnit, txtTime);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if txt_speed is absent, the first 18 lookups pass, the 19th breaks out with id set
    // to R.id.txt_speed, and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
