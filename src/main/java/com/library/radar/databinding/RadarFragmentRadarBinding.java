/*
 * Binds the radar_fragment_radar layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up seventeen child views by id in a fixed order and wraps the included
 * empty-state layout in its own binding. The first lookup that fails ends the search and throws a
 * NullPointerException naming that id, so a returned object has every field set. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.library.radar.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.library.radar.R;
import com.zalvorix.trip.speedometer.databinding.HistoryEmptyLayoutBinding;

/**
 * Typed references to the views of the radar_fragment_radar layout (the older nearest-radar screen).
 * Every field is non-null once bind has found all views.
 */
public final class RadarFragmentRadarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * Not a view but the binding of the included layout, so its inner views are reached through it.
   */
  @NonNull
  public final HistoryEmptyLayoutBinding emptyRadarView;

  @NonNull
  public final ImageView imgMapBg;

  @NonNull
  public final ImageView imgPoint1;

  @NonNull
  public final ImageView imgPoint2;

  @NonNull
  public final ImageView imgShowSpeedBig;

  @NonNull
  public final ImageView imgShowSpeedSmall;

  @NonNull
  public final LinearLayout llInternetWarning;

  @NonNull
  public final LinearLayout llLocationWarning;

  @NonNull
  public final LinearLayout nativeSmallLayout;

  @NonNull
  public final RecyclerView rvRadar;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtFuelCons;

  @NonNull
  public final TextView txtSpeedBig;

  @NonNull
  public final TextView txtSpeedSmall;

  @NonNull
  public final TextView txtSpeedValueBig;

  @NonNull
  public final TextView txtSpeedValueSmall;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private RadarFragmentRadarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnFinish, @NonNull HistoryEmptyLayoutBinding emptyRadarView, @NonNull ImageView imgMapBg, @NonNull ImageView imgPoint1, @NonNull ImageView imgPoint2, @NonNull ImageView imgShowSpeedBig, @NonNull ImageView imgShowSpeedSmall, @NonNull LinearLayout llInternetWarning, @NonNull LinearLayout llLocationWarning, @NonNull LinearLayout nativeSmallLayout, @NonNull RecyclerView rvRadar, @NonNull TextView txtDistance, @NonNull TextView txtFuelCons, @NonNull TextView txtSpeedBig, @NonNull TextView txtSpeedSmall, @NonNull TextView txtSpeedValueBig, @NonNull TextView txtSpeedValueSmall) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.emptyRadarView = emptyRadarView;
    this.imgMapBg = imgMapBg;
    this.imgPoint1 = imgPoint1;
    this.imgPoint2 = imgPoint2;
    this.imgShowSpeedBig = imgShowSpeedBig;
    this.imgShowSpeedSmall = imgShowSpeedSmall;
    this.llInternetWarning = llInternetWarning;
    this.llLocationWarning = llLocationWarning;
    this.nativeSmallLayout = nativeSmallLayout;
    this.rvRadar = rvRadar;
    this.txtDistance = txtDistance;
    this.txtFuelCons = txtFuelCons;
    this.txtSpeedBig = txtSpeedBig;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtSpeedValueBig = txtSpeedValueBig;
    this.txtSpeedValueSmall = txtSpeedValueSmall;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent receives the view by addView after inflation, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.radar_fragment_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentRadarBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // Each lookup sets id before searching, so after a break id holds exactly the view that was
    // not found.
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.emptyRadarView;
      // The included layout is looked up as a plain View and then handed to
      // HistoryEmptyLayoutBinding.bind; the later lookups run only after that returns.
      View emptyRadarView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRadarView == null) {
        break missingId;
      }
      HistoryEmptyLayoutBinding binding_emptyRadarView = HistoryEmptyLayoutBinding.bind(emptyRadarView);

      id = R.id.imgMapBg;
      // Views are searched in the listed order, so a layout lacking both imgMapBg and rvRadar
      // reports imgMapBg.
      ImageView imgMapBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMapBg == null) {
        break missingId;
      }

      id = R.id.imgPoint1;
      ImageView imgPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint1 == null) {
        break missingId;
      }

      id = R.id.imgPoint2;
      ImageView imgPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoint2 == null) {
        break missingId;
      }

      // The big and small speed images have separate ids, each checked in its own step.
      id = R.id.imgShowSpeedBig;
      ImageView imgShowSpeedBig = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSpeedBig == null) {
        break missingId;
      }

      id = R.id.imgShowSpeedSmall;
      ImageView imgShowSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSpeedSmall == null) {
        break missingId;
      }

      id = R.id.llInternetWarning;
      LinearLayout llInternetWarning = ViewBindings.findChildViewById(rootView, id);
      if (llInternetWarning == null) {
        break missingId;
      }

      id = R.id.llLocationWarning;
      LinearLayout llLocationWarning = ViewBindings.findChildViewById(rootView, id);
      if (llLocationWarning == null) {
        break missingId;
      }

      id = R.id.nativeSmallLayout;
      LinearLayout nativeSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallLayout == null) {
        break missingId;
      }

      id = R.id.rvRadar;
      // The found view is assigned to a RecyclerView variable, so the id must belong to a
      // RecyclerView or the assignment throws ClassCastException.
      RecyclerView rvRadar = ViewBindings.findChildViewById(rootView, id);
      if (rvRadar == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      // The distance, fuel and speed text views are looked up the same way; each must exist and be
      // a TextView.
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtFuelCons;
      TextView txtFuelCons = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelCons == null) {
        break missingId;
      }

      id = R.id.txtSpeedBig;
      TextView txtSpeedBig = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedBig == null) {
        break missingId;
      }

      id = R.id.txtSpeedSmall;
      TextView txtSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSmall == null) {
        break missingId;
      }

      id = R.id.txtSpeedValueBig;
      TextView txtSpeedValueBig = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedValueBig == null) {
        break missingId;
      }

      id = R.id.txtSpeedValueSmall;
      TextView txtSpeedValueSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedValueSmall == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root is cast to RelativeLayout, so the layout's root
      // must be one.
      return new RadarFragmentRadarBinding((RelativeLayout) rootView, btnFinish, binding_emptyRadarView, imgMapBg, imgPoint1, imgPoint2, imgShowSpeedBig, imgShowSpeedSmall, llInternetWarning, llLocationWarning, nativeSmallLayout, rvRadar, txtDistance, txtFuelCons, txtSpeedBig, txtSpeedSmall, txtSpeedValueBig, txtSpeedValueSmall);
    }
    // Reached only after a break; getResourceName gives the full package:type/name form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
