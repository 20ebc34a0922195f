/*
 * Holds the views of the map screen under a FrameLayout root: the map, the search toolbar with its
 * field and buttons, the zoom and location buttons, two included panels, an empty-state text and
 * an ad container. bind looks the IDs up in a fixed order and stops at the first one missing. The
 * two included panels are found as plain views here and then bound by their own bind methods, so
 * the views inside them are checked too.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;
import org.osmdroid.views.MapView;

/**
 * View binding of fragment_osmdroid.xml: the root and every view with an ID.
 */
public final class FragmentOsmdroidBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final EditText edittextMapSearch;

  @NonNull
  public final ImageView imgOnList;

  @NonNull
  public final LinearLayout circleLayout2;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final ImageView imgMapLocation;

  /**
   * Built from the included panel's root view, so its inner views have been checked by
   * OsmdroidPoiSearchBinding.bind.
   */
  @NonNull
  public final OsmdroidPoiSearchBinding includePoiLayout;

  /**
   * Built from the second included panel's root by OsmdroidPoiListBinding.bind, which checks that
   * panel's inner views.
   */
  @NonNull
  public final OsmdroidPoiListBinding includePoiListLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout layoutAds;

  private FragmentOsmdroidBinding(@NonNull FrameLayout rootView, @NonNull MapView mapview, @NonNull LinearLayout layoutToolbar, @NonNull ImageView imgClose, @NonNull EditText edittextMapSearch, @NonNull ImageView imgOnList, @NonNull LinearLayout circleLayout2, @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut, @NonNull ImageView imgMapLocation, @NonNull OsmdroidPoiSearchBinding includePoiLayout, @NonNull OsmdroidPoiListBinding includePoiListLayout, @NonNull TextView emptyView, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.mapview = mapview;
    this.layoutToolbar = layoutToolbar;
    this.imgClose = imgClose;
    this.edittextMapSearch = edittextMapSearch;
    this.imgOnList = imgOnList;
    this.circleLayout2 = circleLayout2;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.imgMapLocation = imgMapLocation;
    this.includePoiLayout = includePoiLayout;
    this.includePoiListLayout = includePoiListLayout;
    this.emptyView = emptyView;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOsmdroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOsmdroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching, so the returned view is this
    // screen's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_osmdroid, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOsmdroidBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the sought ID in id before the lookup, so a break leaves the missing ID
    // there for the message below.
    missingId: {
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.edittext_map_search;
      EditText edittextMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextMapSearch == null) {
        break missingId;
      }

      id = R.id.img_on_list;
      ImageView imgOnList = ViewBindings.findChildViewById(rootView, id);
      if (imgOnList == null) {
        break missingId;
      }

      id = R.id.circle_layout2;
      LinearLayout circleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout2 == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.img_map_location;
      ImageView imgMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMapLocation == null) {
        break missingId;
      }

      id = R.id.include_poi_layout;
      // Looking up the include's own ID yields the root view of the included layout.
      View includePoiLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includePoiLayoutView == null) {
        break missingId;
      }
      // If a view inside the panel is missing, this nested bind throws its own
      // NullPointerException. That exception leaves this method naming the inner ID instead.
      OsmdroidPoiSearchBinding includePoiLayout = OsmdroidPoiSearchBinding.bind(includePoiLayoutView);

      id = R.id.include_poi_list_layout;
      // Both panels hold an inner view with the ID list. Each nested bind searches only under its
      // own panel root, so the two lookups do not collide.
      View includePoiListLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includePoiListLayoutView == null) {
        break missingId;
      }
      OsmdroidPoiListBinding includePoiListLayout = OsmdroidPoiListBinding.bind(includePoiListLayoutView);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentOsmdroidBinding((FrameLayout) rootView, mapview, layoutToolbar, imgClose, edittextMapSearch, imgOnList, circleLayout2, btnZoomIn, btnZoomOut, imgMapLocation, includePoiLayout, includePoiListLayout, emptyView, layoutAds);
    }
    // Example: if empty_view is absent, id still holds R.id.empty_view and the message names it,
    // and layout_ads is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
