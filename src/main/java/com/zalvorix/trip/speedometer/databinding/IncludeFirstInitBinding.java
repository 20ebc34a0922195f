/*
 * Gives typed access to the views of the include_first_init layout under a RelativeLayout root: a
 * LinearLayout, six AppCompatButtons, two ImageViews, two RelativeLayout sections and four
 * TextViews. The inflate overloads build the tree and pass its root to bind. bind finds the
 * fifteen required children in declaration order and either builds the instance or throws, naming
 * the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

/**
 * Only bind can create instances, because the constructor is private; all fields are final and
 * fixed to one inflated tree.
 */
public final class IncludeFirstInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout; bind casts the found view to it, so the layout must use that class or a
   * subclass.
   */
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

  /**
   * Argument order must match the call in bind; the six buttons share a type, so a mismatch
   * compiles silently.
   */
  private IncludeFirstInitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull AppCompatButton btnKm,
      @NonNull AppCompatButton btnKmFuel, @NonNull AppCompatButton btnMile,
      @NonNull AppCompatButton btnMileFuelUk, @NonNull AppCompatButton btnMileFuelUsa,
      @NonNull AppCompatButton btnOk, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus,
      @NonNull RelativeLayout rlFuel, @NonNull RelativeLayout rlUnit,
      @NonNull TextView txtAmountOfFuel, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleDistance, @NonNull TextView txtTitleFuel) {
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

  /**
   * Returns the bound root as a RelativeLayout, the view callers add to a container or show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived layout params.
   */
  @NonNull
  public static IncludeFirstInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFirstInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given; parent is only
    // used for layout params.
    View root = inflater.inflate(R.layout.include_first_init, parent, false);
    // A true flag with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind can fail on a missing child.
    return bind(root);
  }

  @NonNull
  public static IncludeFirstInitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup jumps past the return to the error path after this block.
    missingId: {
      // id holds the ID being looked up, so after a break it names the one that was missing.
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      // For example, if btnContainer is found but btnKm is not, the break happens here with id
      // equal to R.id.btnKm and the remaining thirteen IDs are never checked.
      id = R.id.btnKm;
      AppCompatButton btnKm = ViewBindings.findChildViewById(rootView, id);
      if (btnKm == null) {
        break missingId;
      }

      id = R.id.btnKmFuel;
      AppCompatButton btnKmFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnKmFuel == null) {
        break missingId;
      }

      id = R.id.btnMile;
      AppCompatButton btnMile = ViewBindings.findChildViewById(rootView, id);
      if (btnMile == null) {
        break missingId;
      }

      id = R.id.btnMileFuelUk;
      AppCompatButton btnMileFuelUk = ViewBindings.findChildViewById(rootView, id);
      if (btnMileFuelUk == null) {
        break missingId;
      }

      id = R.id.btnMileFuelUsa;
      AppCompatButton btnMileFuelUsa = ViewBindings.findChildViewById(rootView, id);
      if (btnMileFuelUsa == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.rlFuel;
      // A found view of another class under this ID throws ClassCastException at this assignment
      // rather than reaching the missing-view error.
      RelativeLayout rlFuel = ViewBindings.findChildViewById(rootView, id);
      if (rlFuel == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.txtAmountOfFuel;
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

      id = R.id.txtTitleFuel;
      TextView txtTitleFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFuel == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new IncludeFirstInitBinding((RelativeLayout) rootView, btnContainer, btnKm, btnKmFuel,
          btnMile, btnMileFuelUk, btnMileFuelUsa, btnOk, imgMinus, imgPlus, rlFuel, rlUnit,
          txtAmountOfFuel, txtTitle, txtTitleDistance, txtTitleFuel);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
