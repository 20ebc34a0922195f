/*
 * Ties the fragment_new_radar layout to typed fields for the radar screen: an osmdroid MapView, a
 * HUD container with speed, speed-limit, distance, clock and overspeed views, image buttons for
 * current location, history, voice, settings and adding a radar, a stop button with its overlay,
 * and an included speed-setting view held as its own RadarSpeedSettingViewBinding. Both inflate
 * methods end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only when all sixteen ids were found under a FrameLayout root. Fields, constructor
 * parameters and lookups follow one order, so a new view goes in the same place in all three.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.osmdroid.views.MapView;
import radar.R;

public final class FragmentNewRadarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView fragmentRadarOsmMapView;

  @NonNull
  public final LinearLayout fragmentRadarHudContainer;

  @NonNull
  public final TextView fragmentRadarTextviewSpeed;

  /**
   * Two views carry the speed-limit name: this ImageView under fragment_radar_imageview_speedlimit
   * and the TextView below under fragment_radar_textview_speed_limit.
   */
  @NonNull
  public final ImageView fragmentRadarImageviewSpeedlimit;

  @NonNull
  public final TextView fragmentRadarTextviewSpeedLimit;

  @NonNull
  public final TextView fragmentRadarTextViewUserDistance;

  @NonNull
  public final TextView fragmentRadarTextViewClock;

  @NonNull
  public final TextView fragmentRadarOverspeed;

  @NonNull
  public final ImageView fragmentRadarImageviewCurrentLocation;

  @NonNull
  public final ImageView fragmentImageviewRadarHistory;

  @NonNull
  public final ImageView fragmentImageviewVoice;

  @NonNull
  public final ImageView fragmentImageviewRadarSettings;

  @NonNull
  public final ImageView fragmentImageviewAddRadar;

  @NonNull
  public final AppCompatButton fragmentRadarButtonStopRadar;

  /**
   * Typed as a plain View, so any view class under fragment_radar_stop_overlay is accepted.
   */
  @NonNull
  public final View fragmentRadarStopOverlay;

  /**
   * Holds the nested binding of the included layout, not the View found under
   * fragment_speed_setting_view.
   */
  @NonNull
  public final RadarSpeedSettingViewBinding fragmentSpeedSettingView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentNewRadarBinding(@NonNull FrameLayout rootView, @NonNull MapView fragmentRadarOsmMapView, @NonNull LinearLayout fragmentRadarHudContainer, @NonNull TextView fragmentRadarTextviewSpeed, @NonNull ImageView fragmentRadarImageviewSpeedlimit, @NonNull TextView fragmentRadarTextviewSpeedLimit, @NonNull TextView fragmentRadarTextViewUserDistance, @NonNull TextView fragmentRadarTextViewClock, @NonNull TextView fragmentRadarOverspeed, @NonNull ImageView fragmentRadarImageviewCurrentLocation, @NonNull ImageView fragmentImageviewRadarHistory, @NonNull ImageView fragmentImageviewVoice, @NonNull ImageView fragmentImageviewRadarSettings, @NonNull ImageView fragmentImageviewAddRadar, @NonNull AppCompatButton fragmentRadarButtonStopRadar, @NonNull View fragmentRadarStopOverlay, @NonNull RadarSpeedSettingViewBinding fragmentSpeedSettingView) {
    this.rootView = rootView;
    this.fragmentRadarOsmMapView = fragmentRadarOsmMapView;
    this.fragmentRadarHudContainer = fragmentRadarHudContainer;
    this.fragmentRadarTextviewSpeed = fragmentRadarTextviewSpeed;
    this.fragmentRadarImageviewSpeedlimit = fragmentRadarImageviewSpeedlimit;
    this.fragmentRadarTextviewSpeedLimit = fragmentRadarTextviewSpeedLimit;
    this.fragmentRadarTextViewUserDistance = fragmentRadarTextViewUserDistance;
    this.fragmentRadarTextViewClock = fragmentRadarTextViewClock;
    this.fragmentRadarOverspeed = fragmentRadarOverspeed;
    this.fragmentRadarImageviewCurrentLocation = fragmentRadarImageviewCurrentLocation;
    this.fragmentImageviewRadarHistory = fragmentImageviewRadarHistory;
    this.fragmentImageviewVoice = fragmentImageviewVoice;
    this.fragmentImageviewRadarSettings = fragmentImageviewRadarSettings;
    this.fragmentImageviewAddRadar = fragmentImageviewAddRadar;
    this.fragmentRadarButtonStopRadar = fragmentRadarButtonStopRadar;
    this.fragmentRadarStopOverlay = fragmentRadarStopOverlay;
    this.fragmentSpeedSettingView = fragmentSpeedSettingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root that bind casts; a given
    // parent still supplies layout params, and attaching happens in addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRadarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the first absent view
    // and the remaining lookups never run; e.g. with no fragment_imageview_voice the eleventh
    // check breaks with id set to R.id.fragment_imageview_voice and the last five views are never
    // searched for.
    missingId: {
      id = R.id.fragment_radar_osm_map_view;
      // The result is assigned straight to a MapView, so a view of another class under this id
      // throws ClassCastException rather than being skipped.
      MapView fragmentRadarOsmMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarOsmMapView == null) {
        break missingId;
      }

      id = R.id.fragment_radar_hud_container;
      LinearLayout fragmentRadarHudContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarHudContainer == null) {
        break missingId;
      }

      id = R.id.fragment_radar_textview_speed;
      TextView fragmentRadarTextviewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarTextviewSpeed == null) {
        break missingId;
      }

      id = R.id.fragment_radar_imageview_speedlimit;
      ImageView fragmentRadarImageviewSpeedlimit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarImageviewSpeedlimit == null) {
        break missingId;
      }

      id = R.id.fragment_radar_textview_speed_limit;
      TextView fragmentRadarTextviewSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarTextviewSpeedLimit == null) {
        break missingId;
      }

      id = R.id.fragment_radar_text_view_user_distance;
      TextView fragmentRadarTextViewUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarTextViewUserDistance == null) {
        break missingId;
      }

      id = R.id.fragment_radar_text_view_clock;
      TextView fragmentRadarTextViewClock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarTextViewClock == null) {
        break missingId;
      }

      id = R.id.fragment_radar_overspeed;
      TextView fragmentRadarOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarOverspeed == null) {
        break missingId;
      }

      id = R.id.fragment_radar_imageview_current_location;
      ImageView fragmentRadarImageviewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarImageviewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.fragment_imageview_radar_history;
      ImageView fragmentImageviewRadarHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageviewRadarHistory == null) {
        break missingId;
      }

      id = R.id.fragment_imageview_voice;
      ImageView fragmentImageviewVoice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageviewVoice == null) {
        break missingId;
      }

      id = R.id.fragment_imageview_radar_settings;
      ImageView fragmentImageviewRadarSettings = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageviewRadarSettings == null) {
        break missingId;
      }

      id = R.id.fragment_imageview_add_radar;
      ImageView fragmentImageviewAddRadar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageviewAddRadar == null) {
        break missingId;
      }

      id = R.id.fragment_radar_button_stop_radar;
      AppCompatButton fragmentRadarButtonStopRadar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarButtonStopRadar == null) {
        break missingId;
      }

      id = R.id.fragment_radar_stop_overlay;
      View fragmentRadarStopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRadarStopOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_speed_setting_view;
      // The included view is first found as a plain View, then handed to
      // RadarSpeedSettingViewBinding.bind as that binding's root.
      View fragmentSpeedSettingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpeedSettingView == null) {
        break missingId;
      }
      RadarSpeedSettingViewBinding binding_fragmentSpeedSettingView = RadarSpeedSettingViewBinding.bind(fragmentSpeedSettingView);

      // The cast requires the root to be a FrameLayout; the last slot takes the nested binding,
      // not the raw view.
      return new FragmentNewRadarBinding((FrameLayout) rootView, fragmentRadarOsmMapView, fragmentRadarHudContainer, fragmentRadarTextviewSpeed, fragmentRadarImageviewSpeedlimit, fragmentRadarTextviewSpeedLimit, fragmentRadarTextViewUserDistance, fragmentRadarTextViewClock, fragmentRadarOverspeed, fragmentRadarImageviewCurrentLocation, fragmentImageviewRadarHistory, fragmentImageviewVoice, fragmentImageviewRadarSettings, fragmentImageviewAddRadar, fragmentRadarButtonStopRadar, fragmentRadarStopOverlay, binding_fragmentSpeedSettingView);
    }
    // getResourceName turns the id into a package:type/entry name, so the exception tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
