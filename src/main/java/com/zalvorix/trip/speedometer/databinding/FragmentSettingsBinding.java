/*
 * Binds the fragment_settings layout to 26 typed public fields, so callers reach its child views
 * without looking each one up. An instance comes from inflate, which inflates the layout and
 * passes the root to bind, or from calling bind on a view already inflated from this layout. bind
 * looks up every id in a fixed order. It either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvorix.trip.speedometer.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to RelativeLayout, so a layout whose
   * root has another type fails with a ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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
  public final ImageView imgIcUnit;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTitleMeasurement;

  @NonNull
  public final LinearLayout llTitleSound;

  @NonNull
  public final RelativeLayout rlFuel;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final AppCompatSeekBar seekbarWarning;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitleAmount;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView txtAmountOfFuel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleFuel;

  @NonNull
  public final TextView txtTitleLevel;

  @NonNull
  public final TextView txtTitleSound;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; the constructor just stores them.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout btnContainer, @NonNull AppCompatButton btnKm,
      @NonNull AppCompatButton btnKmFuel, @NonNull AppCompatButton btnMile,
      @NonNull AppCompatButton btnMileFuelUk, @NonNull AppCompatButton btnMileFuelUsa,
      @NonNull ImageView imgIcUnit, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llTitleMeasurement, @NonNull LinearLayout llTitleSound,
      @NonNull RelativeLayout rlFuel, @NonNull RelativeLayout rlUnit,
      @NonNull AppCompatSeekBar seekbarWarning, @NonNull SwitchCompat switchSound,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitleAmount, @NonNull TextView tvToolbar,
      @NonNull TextView txtAmountOfFuel, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleFuel, @NonNull TextView txtTitleLevel,
      @NonNull TextView txtTitleSound) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContainer = btnContainer;
    this.btnKm = btnKm;
    this.btnKmFuel = btnKmFuel;
    this.btnMile = btnMile;
    this.btnMileFuelUk = btnMileFuelUk;
    this.btnMileFuelUsa = btnMileFuelUsa;
    this.imgIcUnit = imgIcUnit;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.llTitleMeasurement = llTitleMeasurement;
    this.llTitleSound = llTitleSound;
    this.rlFuel = rlFuel;
    this.rlUnit = rlUnit;
    this.seekbarWarning = seekbarWarning;
    this.switchSound = switchSound;
    this.toolbar = toolbar;
    this.tvTitleAmount = tvTitleAmount;
    this.tvToolbar = tvToolbar;
    this.txtAmountOfFuel = txtAmountOfFuel;
    this.txtTitle = txtTitle;
    this.txtTitleFuel = txtTitleFuel;
    this.txtTitleLevel = txtTitleLevel;
    this.txtTitleSound = txtTitleSound;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and LayoutInflater ignores any
   * layout params declared on the root in XML, since there is no parent to build them from.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true. parent is then used only
    // to generate the root's layout params, and inflate returns the new root instead of parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // Binds from the layout's own root rather than from parent, so lookups stay inside this
    // layout's views.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the missing
    // view. Example: if btn_km is absent, appbar and btn_container are found, id becomes
    // R.id.btn_km, the break skips every later lookup and the constructor, and the exception
    // reports btn_km.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view carries the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.img_ic_unit;
      ImageView imgIcUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgIcUnit == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_title_measurement;
      LinearLayout llTitleMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMeasurement == null) {
        break missingId;
      }

      id = R.id.ll_title_sound;
      LinearLayout llTitleSound = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSound == null) {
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

      id = R.id.seekbar_warning;
      AppCompatSeekBar seekbarWarning = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWarning == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_amount;
      TextView tvTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAmount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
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

      id = R.id.txt_title_fuel;
      TextView txtTitleFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFuel == null) {
        break missingId;
      }

      id = R.id.txt_title_level;
      TextView txtTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLevel == null) {
        break missingId;
      }

      id = R.id.txt_title_sound;
      TextView txtTitleSound = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSound == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast of rootView is the one check
      // the lookups do not cover.
      return new FragmentSettingsBinding((RelativeLayout) rootView, appbar, btnContainer, btnKm,
          btnKmFuel, btnMile, btnMileFuelUk, btnMileFuelUsa, imgIcUnit, imgMinus, imgPlus, ivBack,
          llBtn, llTitleMeasurement, llTitleSound, rlFuel, rlUnit, seekbarWarning, switchSound,
          toolbar, tvTitleAmount, tvToolbar, txtAmountOfFuel, txtTitle, txtTitleFuel, txtTitleLevel,
          txtTitleSound);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException surfaces a layout/binding mismatch at bind time
    // instead of later, when a missing field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
