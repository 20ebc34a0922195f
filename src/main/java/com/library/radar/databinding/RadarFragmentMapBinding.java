/*
 * Holds typed references to the views of the radar_fragment_map layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or passes an already inflated root straight to bind.
 * bind finds every required child by id and wraps the two included sub-layouts in their own
 * binding objects. Only then does it call the private constructor; if any child is absent it
 * throws rather than return a partial binding. Every field is final and set once, so a binding
 * reflects the view tree as it was when bind ran.
 */
package com.library.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.DistanceUnitBinding;
import app.viewbinding.PopupLaterBinding;
import com.library.radar.R;


import org.osmdroid.views.MapView;

/**
 * The constructor is private, so instances come only from bind or inflate, and that is what
 * guarantees every public field is non-null.
 */
public final class RadarFragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final RelativeLayout distanceContainer;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgSpeedDisplay;

  @NonNull
  public final ImageView imgSpeedLimit;

  /**
   * Holds a nested binding over the included layout rather than a raw view, so callers reach that
   * layout's children through this binding's fields instead of searching this root.
   */
  @NonNull
  public final DistanceUnitBinding includeFirstFragment;

  @NonNull
  public final PopupLaterBinding includeLaterPopup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final AppCompatButton newradarBtnStartStop;

  @NonNull
  public final RelativeLayout rlCont;

  @NonNull
  public final TextView txtFuelCons;

  @NonNull
  public final TextView txtFuelConsTitle;

  @NonNull
  public final TextView txtSlowdown;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView txtTotalDist;

  @NonNull
  public final TextView txtTotalDistTitle;

  /**
   * Only stores references; all lookups and null checks happen in bind, which makes sure every
   * argument is non-null before this runs.
   */
  private RadarFragmentMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull RelativeLayout distanceContainer,
      @NonNull ImageView imgBottom, @NonNull ImageView imgHistory, @NonNull ImageView imgSettings,
      @NonNull ImageView imgSpeedDisplay, @NonNull ImageView imgSpeedLimit,
      @NonNull DistanceUnitBinding includeFirstFragment,
      @NonNull PopupLaterBinding includeLaterPopup, @NonNull ImageView ivBack,
      @NonNull MapView mapview, @NonNull AppCompatButton newradarBtnStartStop,
      @NonNull RelativeLayout rlCont, @NonNull TextView txtFuelCons,
      @NonNull TextView txtFuelConsTitle, @NonNull TextView txtSlowdown, @NonNull TextView txtSpeed,
      @NonNull TextView txtSpeedLimit, @NonNull TextView txtTotalDist,
      @NonNull TextView txtTotalDistTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.distanceContainer = distanceContainer;
    this.imgBottom = imgBottom;
    this.imgHistory = imgHistory;
    this.imgSettings = imgSettings;
    this.imgSpeedDisplay = imgSpeedDisplay;
    this.imgSpeedLimit = imgSpeedLimit;
    this.includeFirstFragment = includeFirstFragment;
    this.includeLaterPopup = includeLaterPopup;
    this.ivBack = ivBack;
    this.mapview = mapview;
    this.newradarBtnStartStop = newradarBtnStartStop;
    this.rlCont = rlCont;
    this.txtFuelCons = txtFuelCons;
    this.txtFuelConsTitle = txtFuelConsTitle;
    this.txtSlowdown = txtSlowdown;
    this.txtSpeed = txtSpeed;
    this.txtSpeedLimit = txtSpeedLimit;
    this.txtTotalDist = txtTotalDist;
    this.txtTotalDistTitle = txtTotalDistTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment is done by hand below. The inflater can
    // still use parent to build the root's layout params, and bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.radar_fragment_map, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block; any failed check breaks out in a fixed order. For
    // example, if bottom_container is present but distance_container is absent, id equals
    // R.id.distance_container when control reaches the throw, and later views are never looked up.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.distance_container;
      RelativeLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_speed_display;
      ImageView imgSpeedDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedDisplay == null) {
        break missingId;
      }

      id = R.id.img_speed_limit;
      ImageView imgSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedLimit == null) {
        break missingId;
      }

      id = R.id.include_first_fragment;
      View includeFirstFragment = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstFragment == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found; any exception from that call
      // propagates directly rather than through the missingId exit.
      DistanceUnitBinding binding_includeFirstFragment = DistanceUnitBinding.bind(includeFirstFragment);

      id = R.id.include_later_popup;
      View includeLaterPopup = ViewBindings.findChildViewById(rootView, id);
      if (includeLaterPopup == null) {
        break missingId;
      }
      PopupLaterBinding binding_includeLaterPopup = PopupLaterBinding.bind(includeLaterPopup);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The map is found like any other child; nothing here configures it, so its setup and
      // lifecycle calls are left to whoever holds the binding.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.newradar_btn_start_stop;
      AppCompatButton newradarBtnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (newradarBtnStartStop == null) {
        break missingId;
      }

      id = R.id.rl_cont;
      RelativeLayout rlCont = ViewBindings.findChildViewById(rootView, id);
      if (rlCont == null) {
        break missingId;
      }

      id = R.id.txt_fuel_cons;
      TextView txtFuelCons = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelCons == null) {
        break missingId;
      }

      id = R.id.txt_fuel_cons_title;
      TextView txtFuelConsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelConsTitle == null) {
        break missingId;
      }

      id = R.id.txt_slowdown;
      TextView txtSlowdown = ViewBindings.findChildViewById(rootView, id);
      if (txtSlowdown == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_speed_limit;
      TextView txtSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedLimit == null) {
        break missingId;
      }

      id = R.id.txt_total_dist;
      TextView txtTotalDist = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDist == null) {
        break missingId;
      }

      id = R.id.txt_total_dist_title;
      TextView txtTotalDistTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDistTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root throws
      // ClassCastException, and only after all child lookups have succeeded.
      return new RadarFragmentMapBinding((RelativeLayout) rootView, bottomContainer,
          distanceContainer, imgBottom, imgHistory, imgSettings, imgSpeedDisplay, imgSpeedLimit,
          binding_includeFirstFragment, binding_includeLaterPopup, ivBack, mapview,
          newradarBtnStartStop, rlCont, txtFuelCons, txtFuelConsTitle, txtSlowdown, txtSpeed,
          txtSpeedLimit, txtTotalDist, txtTotalDistTitle);
    }
    // Reached only through a break, so id holds the failed lookup's id, and getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with missing
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
