/*
 * Gives typed access to the views of the radar speed setting layout, so callers skip repeated
 * lookups. Both inflate overloads build the layout from R.layout.radar_speed_setting_view and pass
 * its root to bind. bind looks up each required child by id and builds the binding only when all
 * nine are found. If any child is missing, it throws a NullPointerException that names that id's
 * resource, so a layout that drops or renames a child fails when it is bound, not later.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import radar.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class RadarSpeedSettingViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentSpeedButtonClose;

  @NonNull
  public final AppCompatButton fragmentSpeedButtonKm;

  @NonNull
  public final AppCompatButton speedButtonMile;

  @NonNull
  public final AppCompatButton speedRadarSoundOn;

  @NonNull
  public final AppCompatButton speedRadarSoundGoogle;

  @NonNull
  public final AppCompatButton speedRadarSoundMute;

  @NonNull
  public final ImageView fragmentRadarButtonFuelm;

  @NonNull
  public final TextView textviewFuelAmount;

  @NonNull
  public final ImageView fragmentRadarButtonFuelp;

  /**
   * Private so every instance comes through bind, which has already checked that none of the
   * arguments is null.
   */
  private RadarSpeedSettingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fragmentSpeedButtonClose, @NonNull AppCompatButton fragmentSpeedButtonKm, @NonNull AppCompatButton speedButtonMile, @NonNull AppCompatButton speedRadarSoundOn, @NonNull AppCompatButton speedRadarSoundGoogle, @NonNull AppCompatButton speedRadarSoundMute, @NonNull ImageView fragmentRadarButtonFuelm, @NonNull TextView textviewFuelAmount, @NonNull ImageView fragmentRadarButtonFuelp) {
    this.rootView = rootView;
    this.fragmentSpeedButtonClose = fragmentSpeedButtonClose;
    this.fragmentSpeedButtonKm = fragmentSpeedButtonKm;
    this.speedButtonMile = speedButtonMile;
    this.speedRadarSoundOn = speedRadarSoundOn;
    this.speedRadarSoundGoogle = speedRadarSoundGoogle;
    this.speedRadarSoundMute = speedRadarSoundMute;
    this.fragmentRadarButtonFuelm = fragmentRadarButtonFuelm;
    this.textviewFuelAmount = textviewFuelAmount;
    this.fragmentRadarButtonFuelp = fragmentRadarButtonFuelp;
  }

  /**
   * Returns the view passed to bind, the one to place in a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static RadarSpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSpeedSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the returned view is the
    // layout's own root and not the parent; the parent still lets the inflater build layout
    // params. It is added by hand below, and a true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.radar_speed_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSpeedSettingViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return means all nine were found.
    missingId: {
      id = R.id.fragment_speed_button_close;
      // The generic result is cast to the declared type at the assignment, so a view of another
      // class under this id throws ClassCastException here.
      ImageView fragmentSpeedButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpeedButtonClose == null) {
        break missingId;
      }

      id = R.id.fragment_speed_button_km;
      AppCompatButton fragmentSpeedButtonKm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpeedButtonKm == null) {
        break missingId;
      }

      id = R.id.speed_button_mile;
      AppCompatButton speedButtonMile = ViewBindings.findChildViewById(rootView, id);
      if (speedButtonMile == null) {
        break missingId;
      }

      id = R.id.speed_radar_sound_on;
      AppCompatButton speedRadarSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (speedRadarSoundOn == null) {
        break missingId;
      }

      id = R.id.speed_radar_sound_google;
      AppCompatButton speedRadarSoundGoogle = ViewBindings.findChildViewById(rootView, id);
      if (speedRadarSoundGoogle == null) {
        break missingId;
      }

      id = R.id.speed_radar_sound_mute;
      AppCompatButton speedRadarSoundMute = ViewBindings.findChildViewById(rootView, id);
      if (speedRadarSoundMute == null) {
        break missingId;
      }

      id = R.id.fragment_radar_button_fuelm;
      ImageView fragmentRadarButtonFuelm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarButtonFuelm == null) {
        break missingId;
      }

      id = R.id.textview_fuel_amount;
      TextView textviewFuelAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFuelAmount == null) {
        break missingId;
      }

      id = R.id.fragment_radar_button_fuelp;
      ImageView fragmentRadarButtonFuelp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarButtonFuelp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // if the root is another view type.
      return new RadarSpeedSettingViewBinding((LinearLayout) rootView, fragmentSpeedButtonClose, fragmentSpeedButtonKm, speedButtonMile, speedRadarSoundOn, speedRadarSoundGoogle, speedRadarSoundMute, fragmentRadarButtonFuelm, textviewFuelAmount, fragmentRadarButtonFuelp);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
