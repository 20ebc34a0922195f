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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.library.radar.R;

/**
 * Typed references to the views of the radar_include_first_init layout (unit and fuel setup panel).
 */
public final class RadarIncludeFirstInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final AppCompatButton btnKm;

  @NonNull
  public final AppCompatButton btnKmFuel;

  @NonNull
  public final AppCompatButton btnMile;

  @NonNull
  public final AppCompatButton btnMileFuelUk;

  @NonNull
  public final AppCompatButton btnMileFuelUsa;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final RelativeLayout rlFuel;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView txtAmountOfFuel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDistance;

  @NonNull
  public final TextView txtTitleFuel;

  private RadarIncludeFirstInitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnContainer, @NonNull AppCompatButton btnKm, @NonNull AppCompatButton btnKmFuel, @NonNull AppCompatButton btnMile, @NonNull AppCompatButton btnMileFuelUk, @NonNull AppCompatButton btnMileFuelUsa, @NonNull AppCompatButton btnOk, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull RelativeLayout rlFuel, @NonNull RelativeLayout rlUnit, @NonNull TextView txtAmountOfFuel, @NonNull TextView txtTitle, @NonNull TextView txtTitleDistance, @NonNull TextView txtTitleFuel) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnKm = btnKm;
    this.btnKmFuel = btnKmFuel;
    this.btnMile = btnMile;
    this.btnMileFuelUk = btnMileFuelUk;
    this.btnMileFuelUsa = btnMileFuelUsa;
    this.btnOk = btnOk;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.rlFuel = rlFuel;
    this.rlUnit = rlUnit;
    this.txtAmountOfFuel = txtAmountOfFuel;
    this.txtTitle = txtTitle;
    this.txtTitleDistance = txtTitleDistance;
    this.txtTitleFuel = txtTitleFuel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarIncludeFirstInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarIncludeFirstInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_include_first_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarIncludeFirstInitBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_km;
      AppCompatButton btnKm = ViewBindings.findChildViewById(rootView, id);
      if (btnKm == null) {
        break missingId;
      }

      id = R.id.btn_km_fuel;
      AppCompatButton btnKmFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnKmFuel == null) {
        break missingId;
      }

      id = R.id.btn_mile;
      AppCompatButton btnMile = ViewBindings.findChildViewById(rootView, id);
      if (btnMile == null) {
        break missingId;
      }

      id = R.id.btn_mile_fuel_uk;
      AppCompatButton btnMileFuelUk = ViewBindings.findChildViewById(rootView, id);
      if (btnMileFuelUk == null) {
        break missingId;
      }

      id = R.id.btn_mile_fuel_usa;
      AppCompatButton btnMileFuelUsa = ViewBindings.findChildViewById(rootView, id);
      if (btnMileFuelUsa == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.rl_fuel;
      RelativeLayout rlFuel = ViewBindings.findChildViewById(rootView, id);
      if (rlFuel == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.txt_amount_of_fuel;
      TextView txtAmountOfFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountOfFuel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_distance;
      TextView txtTitleDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDistance == null) {
        break missingId;
      }

      id = R.id.txt_title_fuel;
      TextView txtTitleFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFuel == null) {
        break missingId;
      }

      return new RadarIncludeFirstInitBinding((RelativeLayout) rootView, btnContainer, btnKm, btnKmFuel, btnMile, btnMileFuelUk, btnMileFuelUsa, btnOk, imgMinus, imgPlus, rlFuel, rlUnit, txtAmountOfFuel, txtTitle, txtTitleDistance, txtTitleFuel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
