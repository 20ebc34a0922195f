/*
 * Collects the child views of the row_history_detail layout into typed final fields so callers can
 * reach each widget without their own id lookups. Control flows one way: either inflate method
 * builds the view tree from the layout resource and may add it to a parent, then passes the root
 * to bind. bind resolves every required child by id and calls the private constructor only after
 * all of them are found. If any child is missing, no binding is created and a NullPointerException
 * naming that id is thrown. Apart from the view references, the binding keeps no state.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

/**
 * Holds the root plus one reference per required child. Every field is final and assigned once in
 * the constructor, and none can be null, because bind rejects a missing view before construction.
 */
public final class RowHistoryDetailBinding implements ViewBinding {
  /**
   * This must be a LinearLayout, because bind casts the supplied root to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivAvgSpeed;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivFuel;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMaxSpeed;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDate;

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

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleAvgSpeed;

  @NonNull
  public final TextView tvTitleDistance;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleFuel;

  @NonNull
  public final TextView tvTitleMaxSpeed;

  @NonNull
  public final TextView tvTitleStartTime;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument against null.
   */
  private RowHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView ivAvgSpeed, @NonNull ImageView ivDistance, @NonNull ImageView ivDuration,
      @NonNull ImageView ivFuel, @NonNull ImageView ivLine, @NonNull ImageView ivMaxSpeed,
      @NonNull ImageView ivStartTime, @NonNull RelativeLayout rlDate, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvDuration,
      @NonNull TextView tvFuel, @NonNull TextView tvMaxSpeed, @NonNull TextView tvStartTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitleAvgSpeed, @NonNull TextView tvTitleDistance,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleFuel,
      @NonNull TextView tvTitleMaxSpeed, @NonNull TextView tvTitleStartTime) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivAvgSpeed = ivAvgSpeed;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivFuel = ivFuel;
    this.ivLine = ivLine;
    this.ivMaxSpeed = ivMaxSpeed;
    this.ivStartTime = ivStartTime;
    this.rlDate = rlDate;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvFuel = tvFuel;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTitleAvgSpeed = tvTitleAvgSpeed;
    this.tvTitleDistance = tvTitleDistance;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleFuel = tvTitleFuel;
    this.tvTitleMaxSpeed = tvTitleMaxSpeed;
    this.tvTitleStartTime = tvTitleStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static RowHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.row_history_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided its root is a LinearLayout and it contains
   * every id looked up below.
   */
  @NonNull
  public static RowHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup fails and the block is left early, id still
    // holds the id that could not be found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // tv_fuel and tv_time are absent, only tv_fuel is reported. A view with the right id but
      // another class fails the implicit cast on assignment with ClassCastException instead.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_avg_speed;
      ImageView ivAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgSpeed == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_fuel;
      ImageView ivFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivFuel == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_max_speed;
      ImageView ivMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxSpeed == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_avg_speed;
      TextView tvTitleAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_distance;
      TextView tvTitleDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_fuel;
      TextView tvTitleFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFuel == null) {
        break missingId;
      }

      id = R.id.tv_title_max_speed;
      TextView tvTitleMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title_start_time;
      TextView tvTitleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStartTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowHistoryDetailBinding((LinearLayout) rootView, imgDelete, ivAvgSpeed,
          ivDistance, ivDuration, ivFuel, ivLine, ivMaxSpeed, ivStartTime, rlDate, tvAvgSpeed,
          tvDate, tvDistance, tvDuration, tvFuel, tvMaxSpeed, tvStartTime, tvTime, tvTitleAvgSpeed,
          tvTitleDistance, tvTitleDuration, tvTitleFuel, tvTitleMaxSpeed, tvTitleStartTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as an unchecked exception at bind time, rather than as a
    // null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
