/*
 * Binds the settings layout, rooted at a RelativeLayout, to typed references for its app bar,
 * toolbar, five AppCompatButtons, icons, seek bar, switch and text views. inflate builds the tree
 * from LayoutRes.fragment_settings and passes it to bind. bind resolves twenty-six children in
 * constructor-parameter order, stops at the first missing id and throws with its resource name.
 * Otherwise it builds the holder with every field non-null.
 */
package app.binding;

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

import app.res.ViewIdRes;
import app.res.LayoutRes;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from appbar, not app_bar, which the notifications binding uses.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from btn_container; a LinearLayout despite the btn prefix.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Bound from btn_km and checked before the other four buttons, so a missing btn_km leaves
   * unknown whether they exist.
   */
  @NonNull
  public final AppCompatButton kmButton;

  @NonNull
  public final AppCompatButton kmFuelButton;

  @NonNull
  public final AppCompatButton mileButton;

  @NonNull
  public final AppCompatButton mileFuelUkButton;

  @NonNull
  public final AppCompatButton mileFuelUsaButton;

  /**
   * Bound from img_ic_unit.
   */
  @NonNull
  public final ImageView unitIcon;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  /**
   * Bound from iv_back, the same id name the offline-maps binding uses; each bind searches only
   * its own root, so the two never clash.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Bound from ll_btn and separate from buttonContainer, which comes from btn_container.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout measurementTitleLayout;

  @NonNull
  public final LinearLayout soundTitleLayout;

  @NonNull
  public final RelativeLayout fuelLayout;

  @NonNull
  public final RelativeLayout unitLayout;

  /**
   * Bound from seekbar_warning; bind reads no progress or range from it.
   */
  @NonNull
  public final AppCompatSeekBar warningSeekBar;

  /**
   * Bound from switch_sound; its checked state is not read during binding.
   */
  @NonNull
  public final SwitchCompat soundSwitch;

  /**
   * Bound from toolbar, looked up on its own even if it sits inside appBar, since
   * findChildViewById searches all descendants of rootView.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView amountTitleText;

  /**
   * Bound from tv_toolbar, distinct from titleText, which comes from txt_title.
   */
  @NonNull
  public final TextView toolbarText;

  /**
   * Bound from txt_amount_of_fuel, while amountTitleText comes from tv_title_amount.
   */
  @NonNull
  public final TextView fuelAmountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView fuelTitleText;

  @NonNull
  public final TextView levelTitleText;

  @NonNull
  public final TextView soundTitleText;

  /**
   * Parameter order matches the order bind resolves views; swapping two arguments of the same
   * type, such as the five buttons, compiles and quietly binds the wrong views.
   */
  public FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonContainer,
      @NonNull AppCompatButton kmButton, @NonNull AppCompatButton kmFuelButton,
      @NonNull AppCompatButton mileButton, @NonNull AppCompatButton mileFuelUkButton,
      @NonNull AppCompatButton mileFuelUsaButton, @NonNull ImageView unitIcon,
      @NonNull ImageView minusIcon, @NonNull ImageView plusIcon, @NonNull ImageView backImage,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout measurementTitleLayout,
      @NonNull LinearLayout soundTitleLayout, @NonNull RelativeLayout fuelLayout,
      @NonNull RelativeLayout unitLayout, @NonNull AppCompatSeekBar warningSeekBar,
      @NonNull SwitchCompat soundSwitch, @NonNull MaterialToolbar toolbar,
      @NonNull TextView amountTitleText, @NonNull TextView toolbarText,
      @NonNull TextView fuelAmountText, @NonNull TextView titleText,
      @NonNull TextView fuelTitleText, @NonNull TextView levelTitleText,
      @NonNull TextView soundTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContainer = buttonContainer;
    this.kmButton = kmButton;
    this.kmFuelButton = kmFuelButton;
    this.mileButton = mileButton;
    this.mileFuelUkButton = mileFuelUkButton;
    this.mileFuelUsaButton = mileFuelUsaButton;
    this.unitIcon = unitIcon;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.backImage = backImage;
    this.buttonLayout = buttonLayout;
    this.measurementTitleLayout = measurementTitleLayout;
    this.soundTitleLayout = soundTitleLayout;
    this.fuelLayout = fuelLayout;
    this.unitLayout = unitLayout;
    this.warningSeekBar = warningSeekBar;
    this.soundSwitch = soundSwitch;
    this.toolbar = toolbar;
    this.amountTitleText = amountTitleText;
    this.toolbarText = toolbarText;
    this.fuelAmountText = fuelAmountText;
    this.titleText = titleText;
    this.fuelTitleText = fuelTitleText;
    this.levelTitleText = levelTitleText;
    this.soundTitleText = soundTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout's own root rather than parent; parent
    // still supplies layout params.
    View root = inflater.inflate(LayoutRes.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // If img_minus is missing, id still holds ViewIdRes.img_minus when the break runs, so img_plus
    // through txt_title_sound are skipped and the message names img_minus.
    missingId: {
      id = ViewIdRes.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIdRes.btn_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIdRes.btn_km;
      AppCompatButton kmButton = ViewBindings.findChildViewById(rootView, id);
      if (kmButton == null) {
        break missingId;
      }

      id = ViewIdRes.btn_km_fuel;
      AppCompatButton kmFuelButton = ViewBindings.findChildViewById(rootView, id);
      if (kmFuelButton == null) {
        break missingId;
      }

      id = ViewIdRes.btn_mile;
      AppCompatButton mileButton = ViewBindings.findChildViewById(rootView, id);
      if (mileButton == null) {
        break missingId;
      }

      id = ViewIdRes.btn_mile_fuel_uk;
      AppCompatButton mileFuelUkButton = ViewBindings.findChildViewById(rootView, id);
      if (mileFuelUkButton == null) {
        break missingId;
      }

      id = ViewIdRes.btn_mile_fuel_usa;
      AppCompatButton mileFuelUsaButton = ViewBindings.findChildViewById(rootView, id);
      if (mileFuelUsaButton == null) {
        break missingId;
      }

      id = ViewIdRes.img_ic_unit;
      ImageView unitIcon = ViewBindings.findChildViewById(rootView, id);
      if (unitIcon == null) {
        break missingId;
      }

      id = ViewIdRes.img_minus;
      ImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = ViewIdRes.img_plus;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = ViewIdRes.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIdRes.ll_btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIdRes.ll_title_measurement;
      LinearLayout measurementTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (measurementTitleLayout == null) {
        break missingId;
      }

      id = ViewIdRes.ll_title_sound;
      LinearLayout soundTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_fuel;
      RelativeLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_unit;
      RelativeLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = ViewIdRes.seekbar_warning;
      // The declared AppCompatSeekBar type must match the layout's class; a mismatch shows up as
      // ClassCastException at this assignment, not as the missing-view error.
      AppCompatSeekBar warningSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (warningSeekBar == null) {
        break missingId;
      }

      id = ViewIdRes.switch_sound;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = ViewIdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIdRes.tv_title_amount;
      TextView amountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleText == null) {
        break missingId;
      }

      id = ViewIdRes.tv_toolbar;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = ViewIdRes.txt_amount_of_fuel;
      TextView fuelAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fuelAmountText == null) {
        break missingId;
      }

      // txt_title is also looked up by the notifications binding, but against a different root, so
      // the two never clash.
      id = ViewIdRes.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title_fuel;
      TextView fuelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fuelTitleText == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title_level;
      TextView levelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleText == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title_sound;
      TextView soundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleText == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; rootView must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, appBar, buttonContainer,
          kmButton, kmFuelButton, mileButton, mileFuelUkButton, mileFuelUsaButton, unitIcon,
          minusIcon, plusIcon, backImage, buttonLayout, measurementTitleLayout, soundTitleLayout,
          fuelLayout, unitLayout, warningSeekBar, soundSwitch, toolbar, amountTitleText, toolbarText,
          fuelAmountText, titleText, fuelTitleText, levelTitleText, soundTitleText);
    }
    // Turns the id of the failed lookup into its full package:type/entry resource name so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
