/*
 * Binds the location home layout, which pairs a ViewPager2 with a LinearLayout tab bar holding
 * three CustomTabButton tabs, all under a RelativeLayout root. Callers get the views as typed
 * final fields. Both inflate overloads end in bind, which resolves five children in a fixed order
 * and throws with the resource name of the first one missing.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.module.locationfinder.R;
import com.module.locationfinder.utils.CustomTabButton;

public final class FragmentLocationHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTabButton tabFollowers;

  @NonNull
  public final CustomTabButton tabFollowing;

  /**
   * The tab bar container is bound alongside its three tabs. Each tab is found by searching below
   * the root, independent of this field.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final CustomTabButton tabOverview;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentLocationHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTabButton tabFollowers, @NonNull CustomTabButton tabFollowing,
      @NonNull LinearLayout tabLayout, @NonNull CustomTabButton tabOverview,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabFollowers = tabFollowers;
    this.tabFollowing = tabFollowing;
    this.tabLayout = tabLayout;
    this.tabOverview = tabOverview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only after inflation, so bind receives the layout root itself.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_location_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationHomeBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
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

      id = R.id.viewpager;
      // ViewPager2 is the last lookup, so a missing pager is reported only if all four views
      // before it were found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentLocationHomeBinding((RelativeLayout) rootView, tabFollowers,
          tabFollowing, tabLayout, tabOverview, viewpager);
    }
    // id holds the first failed lookup in the order tab_followers, tab_following, tab_layout,
    // tab_overview, viewpager. If tab_following and viewpager are both missing, the message names
    // tab_following.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
