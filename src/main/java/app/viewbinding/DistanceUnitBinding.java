/*
 * Ties the views of an inflated distance-and-fuel layout to typed final fields, so callers can
 * reach each button, image and label without repeated lookups. The static bind method walks the
 * children of an already inflated root in a fixed order. It stops with the resource name of the
 * first absent id, or else passes every view to the constructor. getRoot then exposes the
 * top-level RelativeLayout for use as a content view. Nothing is copied: each field points at the
 * live view inside the tree that bind was given.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

/**
 * Instances come only from bind or the public constructor, and every field is assigned once and
 * never changes afterward.
 */
public final class DistanceUnitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the child whose id is btn_container, not from an id that matches the field name.
   */
  @NonNull
  public final LinearLayout layoutContainer;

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

  public DistanceUnitBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layoutContainer,
      @NonNull AppCompatButton btnKm, @NonNull AppCompatButton btnKmFuel,
      @NonNull AppCompatButton btnMile, @NonNull AppCompatButton btnMileFuelUk,
      @NonNull AppCompatButton btnMileFuelUsa, @NonNull AppCompatButton btnOk,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull RelativeLayout rlFuel,
      @NonNull RelativeLayout rlUnit, @NonNull TextView txtAmountOfFuel, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleDistance, @NonNull TextView txtTitleFuel) {
    this.root = root;
    this.layoutContainer = layoutContainer;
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DistanceUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with break; id still
    // holds the value set just before that lookup, and the code after the block turns it into a
    // readable name.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view: if
      // btn_container is found but btn_km is not, id equals R.id.btn_km when the break happens,
      // and the message names btn_km.
      id = R.id.btn_container;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result takes the type of the assignment target, so a view of another class fails with
      // ClassCastException rather than giving null.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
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

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, so bind must be given the layout's own top-level view.
      return new DistanceUnitBinding((RelativeLayout) rootView, layoutContainer, btnKm, btnKmFuel,
          btnMile, btnMileFuelUk, btnMileFuelUsa, btnOk, imgMinus, imgPlus, rlFuel, rlUnit,
          txtAmountOfFuel, txtTitle, txtTitleDistance, txtTitleFuel);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message, and
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
