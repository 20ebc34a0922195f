/*
 * Binds the views of LayoutIds.fragment_map: a large osmdroid map, background and icon images, a
 * progress container, and text fields for name, phone, location and battery. inflate builds the
 * layout, attaches it if asked, and hands it to bind. bind checks each ID in a fixed order and
 * either returns a binding with all fields set or throws, naming the first missing ID.
 */
package app.ui.binding;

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

import locationfinder.support.LayoutIds;
import locationfinder.support.ViewIds;

import org.osmdroid.views.MapView;

/**
 * Unlike the overview binding, this class holds only plain views, with no nested binding, and its
 * single map is found under mapview_big.
 */
public final class MapLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcLocation;

  @NonNull
  public final ImageView imgIcPerson;

  @NonNull
  public final ImageView imgIcShareLocation;

  /**
   * The only map view here, looked up under mapview_big.
   */
  @NonNull
  public final MapView mapviewBig;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView txtBattery;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  public MapLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container3, @NonNull ImageView imgBg, @NonNull ImageView imgIcLocation,
      @NonNull ImageView imgIcPerson, @NonNull ImageView imgIcShareLocation,
      @NonNull MapView mapviewBig, @NonNull RelativeLayout progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull TextView txtBattery,
      @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.container3 = container3;
    this.imgBg = imgBg;
    this.imgIcLocation = imgIcLocation;
    this.imgIcPerson = imgIcPerson;
    this.imgIcShareLocation = imgIcShareLocation;
    this.mapviewBig = mapviewBig;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.txtBattery = txtBattery;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fragment_map, not a fragment_location_ name like some of the other bindings.
    // parent gives layout parameters only and receives root through addView just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = ViewIds.container_3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ViewIds.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = ViewIds.img_ic_location;
      ImageView imgIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgIcLocation == null) {
        break missingId;
      }

      id = ViewIds.img_ic_person;
      ImageView imgIcPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgIcPerson == null) {
        break missingId;
      }

      // This ID is img_ic_share_location, not the img_ic_share_loc used by the overview binding,
      // so the two layouts do not share this entry.
      id = ViewIds.img_ic_share_location;
      ImageView imgIcShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgIcShareLocation == null) {
        break missingId;
      }

      id = ViewIds.mapview_big;
      MapView mapviewBig = ViewBindings.findChildViewById(rootView, id);
      if (mapviewBig == null) {
        break missingId;
      }

      // progress_bar is bound as a RelativeLayout here, while the registration and new-contact
      // bindings take the same ID as a LinearLayout; a view of another type here fails with
      // ClassCastException.
      id = ViewIds.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.txt_battery;
      TextView txtBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtBattery == null) {
        break missingId;
      }

      id = ViewIds.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = ViewIds.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = ViewIds.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; the RelativeLayout cast of rootView can
      // still throw ClassCastException at this point.
      return new MapLocationBinding((RelativeLayout) rootView, container3, imgBg, imgIcLocation,
          imgIcPerson, imgIcShareLocation, mapviewBig, progressBar, rlContainer, txtBattery,
          txtLocation, txtName, txtPhone);
    }
    // id is left at the failed lookup, so a layout lacking only txt_phone passes the first eleven
    // checks and is reported under the resource name of txt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
