/*
 * Holds typed references to the views of the fragment_home layout, whose root is a DrawerLayout.
 * inflate builds the tree from R.layout.fragment_home and passes its root to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * missing one. The drawer field is the root itself rather than a looked-up child, so drawer and
 * getRoot refer to the same object. All references are set once in the private constructor; the
 * views include a banner pager from lib.feature.ourapps.banner and two Lottie animation views.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.zalvorix.trip.speedometer.R;

import lib.feature.ourapps.banner.OurAppsBannerPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the layout. The same DrawerLayout instance is also exposed publicly as drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout areaCalc;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CardView container;

  /**
   * Not found by id. bind casts the root view itself, so this field and getRoot always return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final FrameLayout headUpDisplay;

  @NonNull
  public final ImageView history;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout liveWorldCams;

  @NonNull
  public final LinearLayout llRadarContainer;

  @NonNull
  public final LinearLayout locationFinder;

  @NonNull
  public final LottieAnimationView lottieRadar;

  @NonNull
  public final LottieAnimationView lottieRadarWarning;

  @NonNull
  public final FrameLayout mapAllIn;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final FrameLayout offlineMap;

  /**
   * The layout must declare this exact pager class or a subclass, otherwise the assignment in bind
   * fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final OurAppsBannerPager pagerCustomBanner;

  @NonNull
  public final FrameLayout radarCamera;

  @NonNull
  public final TextView radarTracker;

  @NonNull
  public final LinearLayout satellite;

  @NonNull
  public final ImageView savedPlaces;

  @NonNull
  public final ImageView settings;

  /**
   * Typed as a plain View, so callers get only View methods without a cast of their own.
   */
  @NonNull
  public final View shadow;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout areaCalc,
      @NonNull ConstraintLayout buttonLayout, @NonNull CardView container,
      @NonNull DrawerLayout drawer, @NonNull ImageView hamburger,
      @NonNull FrameLayout headUpDisplay, @NonNull ImageView history,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout liveWorldCams,
      @NonNull LinearLayout llRadarContainer, @NonNull LinearLayout locationFinder,
      @NonNull LottieAnimationView lottieRadar, @NonNull LottieAnimationView lottieRadarWarning,
      @NonNull FrameLayout mapAllIn, @NonNull NavigationView navView,
      @NonNull LinearLayout navigation, @NonNull FrameLayout offlineMap,
      @NonNull OurAppsBannerPager pagerCustomBanner, @NonNull FrameLayout radarCamera,
      @NonNull TextView radarTracker, @NonNull LinearLayout satellite,
      @NonNull ImageView savedPlaces, @NonNull ImageView settings, @NonNull View shadow) {
    this.rootView = rootView;
    this.areaCalc = areaCalc;
    this.buttonLayout = buttonLayout;
    this.container = container;
    this.drawer = drawer;
    this.hamburger = hamburger;
    this.headUpDisplay = headUpDisplay;
    this.history = history;
    this.layoutToolbar = layoutToolbar;
    this.liveWorldCams = liveWorldCams;
    this.llRadarContainer = llRadarContainer;
    this.locationFinder = locationFinder;
    this.lottieRadar = lottieRadar;
    this.lottieRadarWarning = lottieRadarWarning;
    this.mapAllIn = mapAllIn;
    this.navView = navView;
    this.navigation = navigation;
    this.offlineMap = offlineMap;
    this.pagerCustomBanner = pagerCustomBanner;
    this.radarCamera = radarCamera;
    this.radarTracker = radarTracker;
    this.satellite = satellite;
    this.savedPlaces = savedPlaces;
    this.settings = settings;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own DrawerLayout root, not the
    // parent, which is the view bind requires. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so leaving the block on a null result keeps the id of the
    // first missing view for the message below. Views later in the order are never checked once
    // one is missing.
    missingId: {
      id = R.id.area_calc;
      LinearLayout areaCalc = ViewBindings.findChildViewById(rootView, id);
      if (areaCalc == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // findChildViewById returns a value whose type comes from the variable it is assigned to. If
      // a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of taking the null path.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is left unchanged. If the root is not
      // a DrawerLayout, this throws ClassCastException at once, before any of the remaining
      // lookups run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.head_up_display;
      FrameLayout headUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (headUpDisplay == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.live_world_cams;
      LinearLayout liveWorldCams = ViewBindings.findChildViewById(rootView, id);
      if (liveWorldCams == null) {
        break missingId;
      }

      id = R.id.ll_radar_container;
      LinearLayout llRadarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRadarContainer == null) {
        break missingId;
      }

      id = R.id.location_finder;
      LinearLayout locationFinder = ViewBindings.findChildViewById(rootView, id);
      if (locationFinder == null) {
        break missingId;
      }

      id = R.id.lottie_radar;
      // Both Lottie views are required. A layout variant that drops either one makes bind fail,
      // naming lottie_radar or lottie_radar_warning, whichever is missing first in this order.
      LottieAnimationView lottieRadar = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadar == null) {
        break missingId;
      }

      id = R.id.lottie_radar_warning;
      LottieAnimationView lottieRadarWarning = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadarWarning == null) {
        break missingId;
      }

      id = R.id.map_all_in;
      FrameLayout mapAllIn = ViewBindings.findChildViewById(rootView, id);
      if (mapAllIn == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.offline_map;
      FrameLayout offlineMap = ViewBindings.findChildViewById(rootView, id);
      if (offlineMap == null) {
        break missingId;
      }

      id = R.id.pager_custom_banner;
      OurAppsBannerPager pagerCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerCustomBanner == null) {
        break missingId;
      }

      id = R.id.radar_camera;
      FrameLayout radarCamera = ViewBindings.findChildViewById(rootView, id);
      if (radarCamera == null) {
        break missingId;
      }

      id = R.id.radar_tracker;
      TextView radarTracker = ViewBindings.findChildViewById(rootView, id);
      if (radarTracker == null) {
        break missingId;
      }

      id = R.id.satellite;
      LinearLayout satellite = ViewBindings.findChildViewById(rootView, id);
      if (satellite == null) {
        break missingId;
      }

      id = R.id.saved_places;
      ImageView savedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaces == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Looked up as a plain View, so any view type under this id is accepted.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same object already passed the
      // DrawerLayout cast above.
      return new FragmentHomeBinding((DrawerLayout) rootView, areaCalc, buttonLayout, container,
          drawer, hamburger, headUpDisplay, history, layoutToolbar, liveWorldCams, llRadarContainer,
          locationFinder, lottieRadar, lottieRadarWarning, mapAllIn, navView, navigation,
          offlineMap, pagerCustomBanner, radarCamera, radarTracker, satellite, savedPlaces,
          settings, shadow);
    }
    // getResourceName yields the full resource name in package:type/entry form. For example, a
    // layout without the settings icon produces "Missing required view with ID: " followed by the
    // name of R.id.settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
