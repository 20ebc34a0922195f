/*
 * Binds the inflated main-screen layout to a holder of its RelativeLayout root, twenty-two typed
 * child views and a nested EmptyDataBinding for the included location prompt. inflate builds the
 * view tree and hands its root to bind. bind resolves every child by id in a fixed order, fails
 * fast on the first one missing, and only then runs the constructor, so every field of a returned
 * binding is non-null. The nested prompt is bound by delegating to EmptyDataBinding.bind, whose
 * own failures name the inner view's id.
 */
package app.binding;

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

import app.res.ViewIdRes;
import app.res.LayoutRes;

/**
 * Fields are final references into one view tree, so a re-inflated layout needs a new binding from
 * bind.
 */
public final class FragmentMainBinding implements ViewBinding {
  /** The root view of this binding. */
  public final @NonNull RelativeLayout root;

  /** The view bound to the id: img_1. */
  public final @NonNull ImageView image1;

  /** The view bound to the id: img_2. */
  public final @NonNull ImageView image2;

  /** The view bound to the id: img_3. */
  public final @NonNull ImageView image3;

  /** The view bound to the id: img_4. */
  public final @NonNull ImageView image4;

  /** The view bound to the id: img_app_main_headup. */
  public final @NonNull ImageView headUpImage;

  /** The view bound to the id: img_app_main_loc_finder. */
  public final @NonNull ImageView locFinderImage;

  /** The view bound to the id: img_app_main_maps. */
  public final @NonNull ImageView mapsImage;

  /** The view bound to the id: img_app_main_maps_all_in. */
  public final @NonNull ImageView mapsAllInImage;

  /** The view bound to the id: img_app_main_navigation. */
  public final @NonNull ImageView navigationImage;

  /** The view bound to the id: img_app_main_radar. */
  public final @NonNull ImageView radarImage;

  /** The view bound to the id: img_history. */
  public final @NonNull ImageView historyImage;

  /** The view bound to the id: img_map_topbar. */
  public final @NonNull ImageView mapTopbarImage;

  /** The view bound to the id: img_settings. */
  public final @NonNull ImageView settingsImage;

  /** The view bound to the id: include_location. */
  public final @NonNull EmptyDataBinding locationPrompt;

  /** The view bound to the id: ll_container. */
  public final @NonNull LinearLayout containerLayout;

  /** The view bound to the id: ll_container_mods. */
  public final @NonNull LinearLayout modsContainer;

  /** The view bound to the id: native_big_layout. */
  public final @NonNull LinearLayout nativeBigLayout;

  /** The view bound to the id: rl_loc_finder. */
  public final @NonNull RelativeLayout locFinderLayout;

  /** The view bound to the id: rl_maps_all_in. */
  public final @NonNull RelativeLayout mapsAllInLayout;

  /** The view bound to the id: rl_offlinemaps. */
  public final @NonNull RelativeLayout offlineMapsLayout;

  /** The view bound to the id: rl_radar_camera. */
  public final @NonNull RelativeLayout radarCameraLayout;

  /** The view bound to the id: rl_radar_headup. */
  public final @NonNull RelativeLayout radarHeadUpLayout;

  /** The view bound to the id: rl_radar_navigation. */
  public final @NonNull RelativeLayout radarNavigationLayout;

  /**
   * Performs no checks; the non-null guarantee comes from bind, so a direct caller must supply
   * non-null views itself.
   */
  public FragmentMainBinding(@NonNull RelativeLayout root, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView headUpImage, @NonNull ImageView locFinderImage,
      @NonNull ImageView mapsImage, @NonNull ImageView mapsAllInImage,
      @NonNull ImageView navigationImage, @NonNull ImageView radarImage,
      @NonNull ImageView historyImage, @NonNull ImageView mapTopbarImage,
      @NonNull ImageView settingsImage, @NonNull EmptyDataBinding locationPrompt,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout modsContainer,
      @NonNull LinearLayout nativeBigLayout, @NonNull RelativeLayout locFinderLayout,
      @NonNull RelativeLayout mapsAllInLayout, @NonNull RelativeLayout offlineMapsLayout,
      @NonNull RelativeLayout radarCameraLayout, @NonNull RelativeLayout radarHeadUpLayout,
      @NonNull RelativeLayout radarNavigationLayout) {
    // Stores references only; no view is looked up or altered here.
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.headUpImage = headUpImage;
    this.locFinderImage = locFinderImage;
    this.mapsImage = mapsImage;
    this.mapsAllInImage = mapsAllInImage;
    this.navigationImage = navigationImage;
    this.radarImage = radarImage;
    this.historyImage = historyImage;
    this.mapTopbarImage = mapTopbarImage;
    this.settingsImage = settingsImage;
    this.locationPrompt = locationPrompt;
    this.containerLayout = containerLayout;
    this.modsContainer = modsContainer;
    this.nativeBigLayout = nativeBigLayout;
    this.locFinderLayout = locFinderLayout;
    this.mapsAllInLayout = mapsAllInLayout;
    this.offlineMapsLayout = offlineMapsLayout;
    this.radarCameraLayout = radarCameraLayout;
    this.radarHeadUpLayout = radarHeadUpLayout;
    this.radarNavigationLayout = radarNavigationLayout;
  }

  /**
   * Returns the same view bind received, now typed as RelativeLayout.
   */
  @Override
  public @NonNull RelativeLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  public static @NonNull FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed to false lets LayoutInflater build layout params from
    // parent's type while returning the layout's own root, not parent; bind needs that root.
    View root = inflater.inflate(LayoutRes.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout, so the
      // binding's root is never parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and a missing view ends the scan, so views after it are not
   * searched; only the first absent id is reported.
   */
  public static @NonNull FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Besides the return, the only way out of this block is a break, which lands on the throw
    // below with id still set to the id that failed.
    missingId: {
      id = ViewIdRes.img_1;
      // findChildViewById searches the descendants of rootView and returns null when none matches;
      // its result is cast to the declared type here, so a view of the wrong class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIdRes.img_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIdRes.img_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIdRes.img_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_headup;
      ImageView headUpImage = ViewBindings.findChildViewById(rootView, id);
      if (headUpImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_loc_finder;
      ImageView locFinderImage = ViewBindings.findChildViewById(rootView, id);
      if (locFinderImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_maps;
      ImageView mapsImage = ViewBindings.findChildViewById(rootView, id);
      if (mapsImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_maps_all_in;
      ImageView mapsAllInImage = ViewBindings.findChildViewById(rootView, id);
      if (mapsAllInImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_navigation;
      ImageView navigationImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_app_main_radar;
      ImageView radarImage = ViewBindings.findChildViewById(rootView, id);
      if (radarImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_history;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_map_topbar;
      ImageView mapTopbarImage = ViewBindings.findChildViewById(rootView, id);
      if (mapTopbarImage == null) {
        break missingId;
      }

      id = ViewIdRes.img_settings;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = ViewIdRes.include_location;
      // Looked up as a plain View; its type is checked only when EmptyDataBinding.bind casts it to
      // RelativeLayout.
      View includeLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation == null) {
        break missingId;
      }
      // Does not use the outer id: if the included layout lacks, say, btn_skip,
      // EmptyDataBinding.bind throws naming btn_skip, and the lookups below never run.
      EmptyDataBinding locationPrompt = EmptyDataBinding.bind(includeLocation);

      // Lookups resume against the outer rootView once the nested prompt has fully bound.
      id = ViewIdRes.ll_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIdRes.ll_container_mods;
      LinearLayout modsContainer = ViewBindings.findChildViewById(rootView, id);
      if (modsContainer == null) {
        break missingId;
      }

      id = ViewIdRes.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_loc_finder;
      RelativeLayout locFinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (locFinderLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_maps_all_in;
      RelativeLayout mapsAllInLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapsAllInLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_offlinemaps;
      RelativeLayout offlineMapsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapsLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_radar_camera;
      RelativeLayout radarCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarCameraLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_radar_headup;
      RelativeLayout radarHeadUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarHeadUpLayout == null) {
        break missingId;
      }

      id = ViewIdRes.rl_radar_navigation;
      RelativeLayout radarNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarNavigationLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups and the nested bind succeed; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, image1, image2, image3, image4,
          headUpImage, locFinderImage, mapsImage, mapsAllInImage, navigationImage, radarImage,
          historyImage, mapTopbarImage, settingsImage, locationPrompt, containerLayout,
          modsContainer, nativeBigLayout, locFinderLayout, mapsAllInLayout, offlineMapsLayout,
          radarCameraLayout, radarHeadUpLayout, radarNavigationLayout);
    }
    // Turns the numeric id of the failed lookup into its full package:type/entry resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets bind keep its @NonNull return for every
    // call that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
