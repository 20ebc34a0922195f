/*
 * Binds the main screen's layout, whose views include three CustomTabButton tabs, a tab row, a
 * ViewPager2, app-bar icons and a title, and two ad containers. inflate builds the tree from
 * R.layout.location_finder_activity_main and delegates to bind. bind resolves the eleven views in
 * a fixed order and either returns a complete binding or throws for the first view it cannot find.
 * Callers then use getRoot for the root RelativeLayout and the public fields for the children,
 * with no further lookups.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.module.locationfinder.R;
import com.module.locationfinder.utils.CustomTabButton;

public final class LocationFinderActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsContainerTop;

  @NonNull
  public final ImageView imgAdduser;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout layoutAds;

  /**
   * The tab fields are typed as the project's CustomTabButton, so the layout must declare that
   * class, or a subclass, under these ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTabButton tabFollowers;

  @NonNull
  public final CustomTabButton tabFollowing;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final CustomTabButton tabOverview;

  @NonNull
  public final TextView txtAppbarTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind, once each view has been found, which keeps every NonNull field
   * non-null.
   */
  private LocationFinderActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsContainerTop, @NonNull ImageView imgAdduser,
      @NonNull ImageView imgBack, @NonNull ImageView imgSettings, @NonNull LinearLayout layoutAds,
      @NonNull CustomTabButton tabFollowers, @NonNull CustomTabButton tabFollowing,
      @NonNull LinearLayout tabLayout, @NonNull CustomTabButton tabOverview,
      @NonNull TextView txtAppbarTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adsContainerTop = adsContainerTop;
    this.imgAdduser = imgAdduser;
    this.imgBack = imgBack;
    this.imgSettings = imgSettings;
    this.layoutAds = layoutAds;
    this.tabFollowers = tabFollowers;
    this.tabFollowing = tabFollowing;
    this.tabLayout = tabLayout;
    this.tabOverview = tabOverview;
    this.txtAppbarTitle = txtAppbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root's layout_ attributes yield no LayoutParams, and nothing is
   * attached.
   */
  @NonNull
  public static LocationFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFinderActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root instead of
    // parent. attachToParent then controls a separate addView call.
    View root = inflater.inflate(R.layout.location_finder_activity_main, parent, false);
    // A true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFinderActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id first, so after a break, id identifies the missing view. The checks
    // run from ads_container_top to viewpager, and the earliest absent one is the one reported.
    missingId: {
      id = R.id.ads_container_top;
      // Searches rootView's descendants. The result is cast on assignment, so a view of a
      // different class under this id throws ClassCastException.
      LinearLayout adsContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerTop == null) {
        break missingId;
      }

      id = R.id.img_adduser;
      ImageView imgAdduser = ViewBindings.findChildViewById(rootView, id);
      if (imgAdduser == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.tab_followers;
      CustomTabButton tabFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tabFollowers == null) {
        break missingId;
      }

      id = R.id.tab_following;
      CustomTabButton tabFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tabFollowing == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_overview;
      CustomTabButton tabOverview = ViewBindings.findChildViewById(rootView, id);
      if (tabOverview == null) {
        break missingId;
      }

      id = R.id.txt_appbar_title;
      TextView txtAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout.
      return new LocationFinderActivityMainBinding((RelativeLayout) rootView, adsContainerTop,
          imgAdduser, imgBack, imgSettings, layoutAds, tabFollowers, tabFollowing, tabLayout,
          tabOverview, txtAppbarTitle, viewpager);
    }
    // For example, with every view present except tab_layout, the first seven checks pass, id
    // holds R.id.tab_layout, and the message ends with id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
