/*
 * Gives typed access to the radar layout, whose RelativeLayout root holds twenty-five required
 * child views: one AppCompatButton, one ImageButton, nine ImageViews, five linear layouts, a
 * recycler view and eight text views. inflate turns the layout resource into views and passes the
 * root to bind, and bind can also be used on a view inflated elsewhere. bind resolves each child
 * by id in declaration order and stops at the first one not found, throwing with its resource
 * name. Otherwise it passes all of them to the private constructor, so every public field of a
 * built holder is set and never changes.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.zalvorix.trip.speedometer.R;

public final class FragmentRadarBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to RelativeLayout; getRoot returns it with
   * that narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatButton, so the layout element for this id must be that class or a
   * subclass; the typed local in bind casts the lookup result and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView customEmptyView;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMapBg;

  @NonNull
  public final ImageView imgPoint1;

  @NonNull
  public final ImageView imgPoint2;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgShowSpeedBig;

  /**
   * An ImageButton, while imgShowSpeedBig is a plain ImageView; since ImageButton extends
   * ImageView, code that treats the two alike can rely only on ImageView members.
   */
  @NonNull
  public final ImageButton imgShowSpeedSmall;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llDisplayContainer;

  @NonNull
  public final LinearLayout llInternetWarning;

  @NonNull
  public final LinearLayout llLocationWarning;

  @NonNull
  public final LinearLayout nativeSmallLayout;

  @NonNull
  public final ImageView noInternetView;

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

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Private, so bind is the only way to build a holder, and bind calls it only after every lookup
   * has succeeded; the parameter order must match the argument list in bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentRadarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull ImageView btnPause,
      @NonNull ImageView customEmptyView, @NonNull ImageView imgHistory,
      @NonNull ImageView imgMapBg, @NonNull ImageView imgPoint1, @NonNull ImageView imgPoint2,
      @NonNull ImageView imgSettings, @NonNull ImageView imgShowSpeedBig,
      @NonNull ImageButton imgShowSpeedSmall, @NonNull LinearLayout llBtnContainer,
      @NonNull LinearLayout llDisplayContainer, @NonNull LinearLayout llInternetWarning,
      @NonNull LinearLayout llLocationWarning, @NonNull LinearLayout nativeSmallLayout,
      @NonNull ImageView noInternetView, @NonNull RecyclerView rvRadar,
      @NonNull TextView txtDistance, @NonNull TextView txtFuelCons, @NonNull TextView txtSpeedBig,
      @NonNull TextView txtSpeedSmall, @NonNull TextView txtSpeedValueBig,
      @NonNull TextView txtSpeedValueSmall, @NonNull TextView txtTitle1,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnPause = btnPause;
    this.customEmptyView = customEmptyView;
    this.imgHistory = imgHistory;
    this.imgMapBg = imgMapBg;
    this.imgPoint1 = imgPoint1;
    this.imgPoint2 = imgPoint2;
    this.imgSettings = imgSettings;
    this.imgShowSpeedBig = imgShowSpeedBig;
    this.imgShowSpeedSmall = imgShowSpeedSmall;
    this.llBtnContainer = llBtnContainer;
    this.llDisplayContainer = llDisplayContainer;
    this.llInternetWarning = llInternetWarning;
    this.llLocationWarning = llLocationWarning;
    this.nativeSmallLayout = nativeSmallLayout;
    this.noInternetView = noInternetView;
    this.rvRadar = rvRadar;
    this.txtDistance = txtDistance;
    this.txtFuelCons = txtFuelCons;
    this.txtSpeedBig = txtSpeedBig;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtSpeedValueBig = txtSpeedValueBig;
    this.txtSpeedValueSmall = txtSpeedValueSmall;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater ignore the layout params declared on the XML root; the
    // three-argument form with the eventual container keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this inflater call, so it returns the layout root instead
    // of parent; attaching happens just below, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_radar, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below, so the
    // return at its end runs only when all twenty-five views were found.
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so after a break it
      // names exactly the view that was missing; for example, with txtFuelCons and txtTitle2 both
      // absent, the message names only txtFuelCons.
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.customEmptyView;
      ImageView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgMapBg;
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

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgShowSpeedBig;
      ImageView imgShowSpeedBig = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSpeedBig == null) {
        break missingId;
      }

      id = R.id.imgShowSpeedSmall;
      ImageButton imgShowSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSpeedSmall == null) {
        break missingId;
      }

      id = R.id.llBtnContainer;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.llDisplayContainer;
      LinearLayout llDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayContainer == null) {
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

      id = R.id.noInternetView;
      ImageView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      // The recycler view is only located here; this class sets neither its adapter nor its layout
      // manager.
      id = R.id.rvRadar;
      RecyclerView rvRadar = ViewBindings.findChildViewById(rootView, id);
      if (rvRadar == null) {
        break missingId;
      }

      id = R.id.txtDistance;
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

      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // The cast assumes the bound root itself is a RelativeLayout; it is checked last, after the
      // child lookups, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view message.
      return new FragmentRadarBinding((RelativeLayout) rootView, btnFinish, btnPause,
          customEmptyView, imgHistory, imgMapBg, imgPoint1, imgPoint2, imgSettings, imgShowSpeedBig,
          imgShowSpeedSmall, llBtnContainer, llDisplayContainer, llInternetWarning,
          llLocationWarning, nativeSmallLayout, noInternetView, rvRadar, txtDistance, txtFuelCons,
          txtSpeedBig, txtSpeedSmall, txtSpeedValueBig, txtSpeedValueSmall, txtTitle1, txtTitle2);
    }
    // getResourceName gives the package:type/entry form of the failed id, and throws
    // Resources.NotFoundException instead if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
