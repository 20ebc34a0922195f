/*
 * Binds the navigation_module_mean_fragment layout: a root ConstraintLayout, two buttons, an ads
 * container, three radio buttons inside a group, and a description text. inflate creates the view
 * tree and may add it to a parent before passing the root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import lib.module.navigationmodule.R;

/**
 * All eight child fields and the root are final and non-null once bind returns, so callers can use
 * them without null checks.
 */
public final class NavigationModuleMeanFragmentBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so this layout's root element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final MaterialRadioButton radioBicycle;

  @NonNull
  public final MaterialRadioButton radioCar;

  @NonNull
  public final MaterialRadioButton radioFoot;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView txtMeanDescription;

  private NavigationModuleMeanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull MaterialButton btnContinue,
      @NonNull LinearLayout layoutAds, @NonNull MaterialRadioButton radioBicycle,
      @NonNull MaterialRadioButton radioCar, @NonNull MaterialRadioButton radioFoot,
      @NonNull RadioGroup rg, @NonNull TextView txtMeanDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.layoutAds = layoutAds;
    this.radioBicycle = radioBicycle;
    this.radioCar = radioCar;
    this.radioFoot = radioFoot;
    this.rg = rg;
    this.txtMeanDescription = txtMeanDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleMeanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleMeanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.navigation_module_mean_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleMeanFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still holding the missing id. For example, if
    // radio_car and rg are both absent, only radio_car is named. A view of the wrong class fails
    // the cast on assignment with ClassCastException instead.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.radio_bicycle;
      MaterialRadioButton radioBicycle = ViewBindings.findChildViewById(rootView, id);
      if (radioBicycle == null) {
        break missingId;
      }

      id = R.id.radio_car;
      MaterialRadioButton radioCar = ViewBindings.findChildViewById(rootView, id);
      if (radioCar == null) {
        break missingId;
      }

      id = R.id.radio_foot;
      MaterialRadioButton radioFoot = ViewBindings.findChildViewById(rootView, id);
      if (radioFoot == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.txt_mean_description;
      TextView txtMeanDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMeanDescription == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root of another type fails this cast with
      // ClassCastException.
      return new NavigationModuleMeanFragmentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, layoutAds, radioBicycle, radioCar, radioFoot, rg, txtMeanDescription);
    }
    // Converts the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
