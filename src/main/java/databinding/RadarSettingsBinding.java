/*
 * Binds the radar_settings screen: a LinearLayout root with a back ImageView, km and mile
 * AppCompatButtons, an AppCompatSeekBar for the warning level, sound and notification
 * SwitchCompats, and a save button. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, then call bind on the root. bind looks the seven views up by ID
 * in a fixed order and stores each in a public final field through the private constructor. The
 * first missing view ends the lookup with a NullPointerException naming its resource, so each
 * field here must keep a view with the same ID and type in the XML. Callers read and write the
 * controls' state through these fields; the binding holds no state of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import radar.R;

public final class RadarSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnKm;

  @NonNull
  public final AppCompatButton btnMile;

  @NonNull
  public final AppCompatSeekBar seekBarWarning;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatButton btnSave;

  private RadarSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull AppCompatButton btnKm, @NonNull AppCompatButton btnMile, @NonNull AppCompatSeekBar seekBarWarning, @NonNull SwitchCompat switchSound, @NonNull SwitchCompat switchNotification, @NonNull AppCompatButton btnSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnKm = btnKm;
    this.btnMile = btnMile;
    this.seekBarWarning = seekBarWarning;
    this.switchSound = switchSound;
    this.switchNotification = switchNotification;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_settings, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent; otherwise
      // the root stays unattached for the caller to place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view, so the report names the first
    // missing view in the order below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_km;
      AppCompatButton btnKm = ViewBindings.findChildViewById(rootView, id);
      if (btnKm == null) {
        break missingId;
      }

      id = R.id.btn_mile;
      AppCompatButton btnMile = ViewBindings.findChildViewById(rootView, id);
      if (btnMile == null) {
        break missingId;
      }

      id = R.id.seek_bar_warning;
      AppCompatSeekBar seekBarWarning = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWarning == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type passes every lookup and then fails here
      // with ClassCastException.
      return new RadarSettingsBinding((LinearLayout) rootView, btnBack, btnKm, btnMile, seekBarWarning, switchSound, switchNotification, btnSave);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
