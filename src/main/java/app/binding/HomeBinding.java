/*
 * Gives typed access to the views of the home screen, whose root is a drawer. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up twenty-six children by
 * ID in a fixed order and takes the drawer from the root itself. The first lookup that fails ends
 * binding with an exception naming that ID. On success every view goes to the constructor, and the
 * object keeps only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class HomeBinding implements ViewBinding {

  /**
   * rootView and drawer end up holding the same DrawerLayout instance.
   */
  @NonNull public final DrawerLayout rootView;

  /**
   * Several field names differ from their IDs, e.g. llAreaCalc is found under area_calc and
   * imgBtnNotif under btn_notif, so search bind for the ID rather than the field name when the
   * layout changes.
   */
  @NonNull public final LinearLayout llAreaCalc;

  @NonNull public final ImageView imgBtnNotif;

  @NonNull public final ConstraintLayout buttonLayout;

  @NonNull public final AppCompatTextView checkUpdate;

  @NonNull public final CardView container;

  /**
   * Not a separate child view; bind fills it with the root cast to DrawerLayout.
   */
  @NonNull public final DrawerLayout drawer;

  @NonNull public final ImageView hamburger;

  @NonNull public final FrameLayout headUpDisplay;

  @NonNull public final ImageView history;

  @NonNull public final LinearLayout layoutToolbar;

  @NonNull public final LinearLayout liveWorldCams;

  @NonNull public final LinearLayout llRadarContainer;

  @NonNull public final LinearLayout locationFinder;

  @NonNull public final LottieAnimationView lottieRadar;

  @NonNull public final LottieAnimationView lottieRadarWarning;

  @NonNull public final FrameLayout mapAllIn;

  @NonNull public final NavigationView navView;

  @NonNull public final LinearLayout navigation;

  @NonNull public final FrameLayout offlineMap;

  @NonNull public final FrameLayout radarCamera;

  @NonNull public final TextView radarTracker;

  @NonNull public final LinearLayout satellite;

  @NonNull public final ImageView savedPlaces;

  @NonNull public final ImageView settings;

  /**
   * Typed as a plain View, so any view type under this ID is accepted without a cast failure.
   */
  @NonNull public final View shadow;

  @NonNull public final TextView title;

  @NonNull public final TextView txtNotificationBadge;

  /**
   * Assigns the views as given with no checks; bind is the usual caller and passes one root object
   * for both rootView and drawer.
   */
  public HomeBinding(
      @NonNull DrawerLayout rootView,
      @NonNull LinearLayout llAreaCalc,
      @NonNull ImageView imgBtnNotif,
      @NonNull ConstraintLayout buttonLayout,
      @NonNull AppCompatTextView checkUpdate,
      @NonNull CardView container,
      @NonNull DrawerLayout drawer,
      @NonNull ImageView hamburger,
      @NonNull FrameLayout headUpDisplay,
      @NonNull ImageView history,
      @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout liveWorldCams,
      @NonNull LinearLayout llRadarContainer,
      @NonNull LinearLayout locationFinder,
      @NonNull LottieAnimationView lottieRadar,
      @NonNull LottieAnimationView lottieRadarWarning,
      @NonNull FrameLayout mapAllIn,
      @NonNull NavigationView navView,
      @NonNull LinearLayout navigation,
      @NonNull FrameLayout offlineMap,
      @NonNull FrameLayout radarCamera,
      @NonNull TextView radarTracker,
      @NonNull LinearLayout satellite,
      @NonNull ImageView savedPlaces,
      @NonNull ImageView settings,
      @NonNull View shadow,
      @NonNull TextView title,
      @NonNull TextView txtNotificationBadge) {
    this.rootView = rootView;
    this.llAreaCalc = llAreaCalc;
    this.imgBtnNotif = imgBtnNotif;
    this.buttonLayout = buttonLayout;
    this.checkUpdate = checkUpdate;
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
    this.radarCamera = radarCamera;
    this.radarTracker = radarTracker;
    this.satellite = satellite;
    this.savedPlaces = savedPlaces;
    this.settings = settings;
    this.shadow = shadow;
    this.title = title;
    this.txtNotificationBadge = txtNotificationBadge;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the inflater never attaches, and attaching is left to
    // the step below.
    View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup records its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = ViewIdRes.area_calc;
      // findChildViewById searches below rootView rather than matching the root itself, and its
      // generic result is cast to LinearLayout on assignment, so a wrong-typed view with this ID
      // throws ClassCastException.
      LinearLayout llAreaCalc = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCalc == null) {
        break missingId;
      }

      id = ViewIdRes.btn_notif;
      ImageView imgBtnNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNotif == null) {
        break missingId;
      }

      id = ViewIdRes.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIdRes.check_update;
      AppCompatTextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = ViewIdRes.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer is the root, so it is taken by a cast instead of a lookup, and id is left
      // unchanged. If the root is not a DrawerLayout, ClassCastException is thrown here, before
      // the later lookups run, so a later missing view would go unreported.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = ViewIdRes.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = ViewIdRes.head_up_display;
      FrameLayout headUpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (headUpDisplay == null) {
        break missingId;
      }

      id = ViewIdRes.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = ViewIdRes.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = ViewIdRes.live_world_cams;
      LinearLayout liveWorldCams = ViewBindings.findChildViewById(rootView, id);
      if (liveWorldCams == null) {
        break missingId;
      }

      id = ViewIdRes.ll_radar_container;
      LinearLayout llRadarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRadarContainer == null) {
        break missingId;
      }

      id = ViewIdRes.location_finder;
      LinearLayout locationFinder = ViewBindings.findChildViewById(rootView, id);
      if (locationFinder == null) {
        break missingId;
      }

      id = ViewIdRes.lottie_radar;
      // Both animation views must be LottieAnimationView; another view type under either ID fails
      // on the cast rather than as a missing view.
      LottieAnimationView lottieRadar = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadar == null) {
        break missingId;
      }

      id = ViewIdRes.lottie_radar_warning;
      LottieAnimationView lottieRadarWarning = ViewBindings.findChildViewById(rootView, id);
      if (lottieRadarWarning == null) {
        break missingId;
      }

      id = ViewIdRes.map_all_in;
      FrameLayout mapAllIn = ViewBindings.findChildViewById(rootView, id);
      if (mapAllIn == null) {
        break missingId;
      }

      id = ViewIdRes.nav_view;
      // nav_view and navigation are distinct IDs: the first must be a NavigationView, the second a
      // LinearLayout.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIdRes.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = ViewIdRes.offline_map;
      FrameLayout offlineMap = ViewBindings.findChildViewById(rootView, id);
      if (offlineMap == null) {
        break missingId;
      }

      id = ViewIdRes.radar_camera;
      FrameLayout radarCamera = ViewBindings.findChildViewById(rootView, id);
      if (radarCamera == null) {
        break missingId;
      }

      id = ViewIdRes.radar_tracker;
      TextView radarTracker = ViewBindings.findChildViewById(rootView, id);
      if (radarTracker == null) {
        break missingId;
      }

      id = ViewIdRes.satellite;
      LinearLayout satellite = ViewBindings.findChildViewById(rootView, id);
      if (satellite == null) {
        break missingId;
      }

      id = ViewIdRes.saved_places;
      ImageView savedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaces == null) {
        break missingId;
      }

      id = ViewIdRes.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = ViewIdRes.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdRes.txt_notification_badge;
      // The last lookup; it is reached only after all earlier ones succeeded, so passing it means
      // the return below runs.
      TextView txtNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationBadge == null) {
        break missingId;
      }

      // The root is cast again for rootView; because drawer holds the same cast result, both
      // fields refer to one object.
      return new HomeBinding((DrawerLayout) rootView, llAreaCalc, imgBtnNotif, buttonLayout,
          checkUpdate, container, drawer, hamburger, headUpDisplay, history, layoutToolbar,
          liveWorldCams, llRadarContainer, locationFinder, lottieRadar, lottieRadarWarning,
          mapAllIn, navView, navigation, offlineMap, radarCamera, radarTracker, satellite,
          savedPlaces, settings, shadow, title, txtNotificationBadge);
    }
    // getResourceName turns the ID left in id into its package:id/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout missing any of these IDs crashes at bind time instead of
    // failing later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
