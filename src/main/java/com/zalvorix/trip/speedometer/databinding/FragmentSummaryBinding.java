/*
 * Gives typed access to the views of the fragment_summary layout: one button, a set of image views
 * and text views, three LinearLayoutCompat rows and a LinearLayout, all under a RelativeLayout
 * root. Either inflate overload builds the view tree from the layout resource and passes its root
 * to bind. bind looks up each required child by ID in a fixed order, then either hands them all to
 * the private constructor or throws. After that an instance only exposes the stored final
 * references and never searches the tree again.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

/**
 * Instances can only come from bind, because the constructor is private; each one stays tied to
 * the single tree it was bound to.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because bind builds no instance unless each lookup
   * succeeded.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivAvgSpeed;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivFuel;

  @NonNull
  public final ImageView ivMaxSpeed;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayoutCompat llcFirst;

  @NonNull
  public final LinearLayoutCompat llcSecond;

  @NonNull
  public final LinearLayoutCompat llcThird;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final TextView titleJourney;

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
   * Parameters follow field order and must stay aligned with the call at the end of bind; many
   * share the TextView type, so swapping two still compiles but wires the wrong views.
   */
  private FragmentSummaryBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivAvgSpeed, @NonNull ImageView ivDistance, @NonNull ImageView ivDuration,
      @NonNull ImageView ivFuel, @NonNull ImageView ivMaxSpeed, @NonNull ImageView ivStartTime,
      @NonNull LinearLayoutCompat llcFirst, @NonNull LinearLayoutCompat llcSecond,
      @NonNull LinearLayoutCompat llcThird, @NonNull LinearLayout nativeBigLayout,
      @NonNull TextView titleJourney, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDistance,
      @NonNull TextView tvDuration, @NonNull TextView tvFuel, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitleAvgSpeed,
      @NonNull TextView tvTitleDistance, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleFuel, @NonNull TextView tvTitleMaxSpeed,
      @NonNull TextView tvTitleStartTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivAvgSpeed = ivAvgSpeed;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivFuel = ivFuel;
    this.ivMaxSpeed = ivMaxSpeed;
    this.ivStartTime = ivStartTime;
    this.llcFirst = llcFirst;
    this.llcSecond = llcSecond;
    this.llcThird = llcThird;
    this.nativeBigLayout = nativeBigLayout;
    this.titleJourney = titleJourney;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvFuel = tvFuel;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTitleAvgSpeed = tvTitleAvgSpeed;
    this.tvTitleDistance = tvTitleDistance;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleFuel = tvTitleFuel;
    this.tvTitleMaxSpeed = tvTitleMaxSpeed;
    this.tvTitleStartTime = tvTitleStartTime;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast; this is the
   * view to add to a container when inflate did not attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater only uses parent to build the root's
    // layout params. Passing attachToParent through would make inflate return parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // attachToParent true requires a non-null parent; with parent null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view; rootView must be a RelativeLayout, or the cast in the
   * return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out to the error path below,
    // while success returns from inside, so code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that at a break it still holds the ID that was not found.
      id = R.id.btnOk;
      // findChildViewById is generic, so its result is cast to the local's type here; a view with
      // this ID but another class throws ClassCastException instead of breaking out.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Lookups run in this order; for example, if btnOk exists but iv_avg_speed does not, the
      // block breaks here with id equal to R.id.iv_avg_speed and no later view is checked.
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

      id = R.id.llc_first;
      LinearLayoutCompat llcFirst = ViewBindings.findChildViewById(rootView, id);
      if (llcFirst == null) {
        break missingId;
      }

      id = R.id.llc_second;
      LinearLayoutCompat llcSecond = ViewBindings.findChildViewById(rootView, id);
      if (llcSecond == null) {
        break missingId;
      }

      id = R.id.llc_third;
      LinearLayoutCompat llcThird = ViewBindings.findChildViewById(rootView, id);
      if (llcThird == null) {
        break missingId;
      }

      // LinearLayoutCompat does not extend LinearLayout, so this view must really be a
      // LinearLayout or its subclass for the cast to pass.
      id = R.id.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.title_journey;
      TextView titleJourney = ViewBindings.findChildViewById(rootView, id);
      if (titleJourney == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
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

      // Reached only when all lookups returned non-null.
      return new FragmentSummaryBinding((RelativeLayout) rootView, btnOk, ivAvgSpeed, ivDistance,
          ivDuration, ivFuel, ivMaxSpeed, ivStartTime, llcFirst, llcSecond, llcThird,
          nativeBigLayout, titleJourney, tvAvgSpeed, tvDistance, tvDuration, tvFuel, tvMaxSpeed,
          tvStartTime, tvTitleAvgSpeed, tvTitleDistance, tvTitleDuration, tvTitleFuel,
          tvTitleMaxSpeed, tvTitleStartTime);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
