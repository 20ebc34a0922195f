/*
 * Gives typed, non-null access to the views of the fragment_main layout, so callers don't have to
 * look them up by id each time. The three-argument inflate builds the view tree from
 * R.layout.fragment_main, adds it to a parent only when asked, and passes the root to bind. The
 * one-argument inflate delegates with no parent. bind finds each required view by id in a fixed
 * order, wraps the include_location subtree in an IncludeLocationBinding, and calls the private
 * constructor, so a binding exists only once all required views have been found. If one is absent,
 * bind throws a NullPointerException naming that id.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so only a
   * RelativeLayout root can end up here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * img1 to img4 and the imgAppMain fields come from the ids img_1 to img_4 and img_app_main_*.
   * None of them can be null once bind returns, because the constructor is reached only after
   * every lookup passed its null check.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgAppMainHeadup;

  @NonNull
  public final ImageView imgAppMainLocFinder;

  @NonNull
  public final ImageView imgAppMainMaps;

  @NonNull
  public final ImageView imgAppMainMapsAllIn;

  @NonNull
  public final ImageView imgAppMainNavigation;

  @NonNull
  public final ImageView imgAppMainRadar;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMapTopbar;

  @NonNull
  public final ImageView imgSettings;

  /**
   * Not a raw view: bind finds the include_location view and passes it to
   * IncludeLocationBinding.bind, so callers go through this nested binding for that part of the
   * layout.
   */
  @NonNull
  public final IncludeLocationBinding includeLocation;

  /**
   * Each field's declared type must match the view class in the layout. findChildViewById is
   * generic, so the cast happens at the assignment in bind, and a mismatch throws
   * ClassCastException there rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainerMods;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final RelativeLayout rlLocFinder;

  @NonNull
  public final RelativeLayout rlMapsAllIn;

  @NonNull
  public final RelativeLayout rlOfflinemaps;

  @NonNull
  public final RelativeLayout rlRadarCamera;

  @NonNull
  public final RelativeLayout rlRadarHeadup;

  @NonNull
  public final RelativeLayout rlRadarNavigation;

  /**
   * Private, so bind is the only way to create a binding. It stores the references it receives and
   * does no checks of its own.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView imgAppMainHeadup, @NonNull ImageView imgAppMainLocFinder,
      @NonNull ImageView imgAppMainMaps, @NonNull ImageView imgAppMainMapsAllIn,
      @NonNull ImageView imgAppMainNavigation, @NonNull ImageView imgAppMainRadar,
      @NonNull ImageView imgHistory, @NonNull ImageView imgMapTopbar, @NonNull ImageView imgSettings,
      @NonNull IncludeLocationBinding includeLocation, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContainerMods, @NonNull LinearLayout nativeBigLayout,
      @NonNull RelativeLayout rlLocFinder, @NonNull RelativeLayout rlMapsAllIn,
      @NonNull RelativeLayout rlOfflinemaps, @NonNull RelativeLayout rlRadarCamera,
      @NonNull RelativeLayout rlRadarHeadup, @NonNull RelativeLayout rlRadarNavigation) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgAppMainHeadup = imgAppMainHeadup;
    this.imgAppMainLocFinder = imgAppMainLocFinder;
    this.imgAppMainMaps = imgAppMainMaps;
    this.imgAppMainMapsAllIn = imgAppMainMapsAllIn;
    this.imgAppMainNavigation = imgAppMainNavigation;
    this.imgAppMainRadar = imgAppMainRadar;
    this.imgHistory = imgHistory;
    this.imgMapTopbar = imgMapTopbar;
    this.imgSettings = imgSettings;
    this.includeLocation = includeLocation;
    this.llContainer = llContainer;
    this.llContainerMods = llContainerMods;
    this.nativeBigLayout = nativeBigLayout;
    this.rlLocFinder = rlLocFinder;
    this.rlMapsAllIn = rlMapsAllIn;
    this.rlOfflinemaps = rlOfflinemaps;
    this.rlRadarCamera = rlRadarCamera;
    this.rlRadarHeadup = rlRadarHeadup;
    this.rlRadarNavigation = rlRadarNavigation;
  }

  /**
   * Returns the stored root, which is the view that was passed to bind, typed as RelativeLayout
   * rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent, if any, is passed only so the root's
    // layout params are generated from it; attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as its root is a
   * RelativeLayout that holds every required id.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Worked case: if img_1 and img_2 are found but img_3 is not, id still holds R.id.img_3 when
      // the break runs. The exception therefore names img_3, and no later id is checked.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_app_main_headup;
      ImageView imgAppMainHeadup = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainHeadup == null) {
        break missingId;
      }

      id = R.id.img_app_main_loc_finder;
      ImageView imgAppMainLocFinder = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainLocFinder == null) {
        break missingId;
      }

      id = R.id.img_app_main_maps;
      ImageView imgAppMainMaps = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainMaps == null) {
        break missingId;
      }

      id = R.id.img_app_main_maps_all_in;
      ImageView imgAppMainMapsAllIn = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainMapsAllIn == null) {
        break missingId;
      }

      id = R.id.img_app_main_navigation;
      ImageView imgAppMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainNavigation == null) {
        break missingId;
      }

      id = R.id.img_app_main_radar;
      ImageView imgAppMainRadar = ViewBindings.findChildViewById(rootView, id);
      if (imgAppMainRadar == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_map_topbar;
      ImageView imgMapTopbar = ViewBindings.findChildViewById(rootView, id);
      if (imgMapTopbar == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.include_location;
      View includeLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation == null) {
        break missingId;
      }
      // Runs only after include_location was found, so a non-null view is passed. The nested
      // binding is built before the remaining lookups.
      IncludeLocationBinding binding_includeLocation = IncludeLocationBinding.bind(includeLocation);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_mods;
      LinearLayout llContainerMods = ViewBindings.findChildViewById(rootView, id);
      if (llContainerMods == null) {
        break missingId;
      }

      id = R.id.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.rl_loc_finder;
      RelativeLayout rlLocFinder = ViewBindings.findChildViewById(rootView, id);
      if (rlLocFinder == null) {
        break missingId;
      }

      id = R.id.rl_maps_all_in;
      RelativeLayout rlMapsAllIn = ViewBindings.findChildViewById(rootView, id);
      if (rlMapsAllIn == null) {
        break missingId;
      }

      id = R.id.rl_offlinemaps;
      RelativeLayout rlOfflinemaps = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflinemaps == null) {
        break missingId;
      }

      id = R.id.rl_radar_camera;
      RelativeLayout rlRadarCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarCamera == null) {
        break missingId;
      }

      id = R.id.rl_radar_headup;
      RelativeLayout rlRadarHeadup = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarHeadup == null) {
        break missingId;
      }

      id = R.id.rl_radar_navigation;
      RelativeLayout rlRadarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlRadarNavigation == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, img1, img2, img3, img4,
          imgAppMainHeadup, imgAppMainLocFinder, imgAppMainMaps, imgAppMainMapsAllIn,
          imgAppMainNavigation, imgAppMainRadar, imgHistory, imgMapTopbar, imgSettings,
          binding_includeLocation, llContainer, llContainerMods, nativeBigLayout, rlLocFinder,
          rlMapsAllIn, rlOfflinemaps, rlRadarCamera, rlRadarHeadup, rlRadarNavigation);
    }
    // getResourceName turns the numeric id kept from the failed step into its full resource name,
    // with package, type and entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
