/*
 * Turns an inflated location-overview layout into one object that holds typed references to its
 * child views, so callers use fields instead of repeated ID lookups. inflate builds the layout
 * from LayoutIds.fragment_location_overview, adds it to a parent if asked, and hands the root to
 * bind. bind can also be called directly on a root inflated elsewhere. bind looks up every
 * required child by its ViewIds entry in a fixed order and builds the nested
 * RequestEmptyDatasetBinding from the empty-data view. It then either returns a fully filled
 * binding or throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.databinding.RequestEmptyDatasetBinding;

import locationfinder.support.LayoutIds;
import locationfinder.support.ViewIds;

import org.osmdroid.views.MapView;

/**
 * Holds the views of LayoutIds.fragment_location_overview. Each field is set once by the
 * constructor. When the binding is built through bind, no field is null. The empty-data area is
 * kept as a nested RequestEmptyDatasetBinding rather than as a plain view.
 */
public final class LocationOverviewBinding implements ViewBinding {
  /**
   * The root is not looked up by ID: it is the view handed to bind, cast to RelativeLayout there,
   * and getRoot returns this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFollowRequest;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container11;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final LinearLayout container3;

  /**
   * Unlike the other fields, this is a binding rather than a view; its root is the view found
   * under ViewIds.empty_data_parent, and that view's children are reached through it.
   */
  @NonNull
  public final RequestEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final ImageView imgIcLocation;

  @NonNull
  public final ImageView imgIcPerson;

  @NonNull
  public final ImageView imgIcShareLoc;

  /**
   * This field and mapviewSmall are two distinct osmdroid MapView references, found under two
   * different IDs, mapview_all and mapview_small.
   */
  @NonNull
  public final MapView mapviewAll;

  @NonNull
  public final MapView mapviewSmall;

  @NonNull
  public final RelativeLayout rlNoContact;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final TextView titleMyphone;

  @NonNull
  public final TextView titleMyphone1;

  @NonNull
  public final TextView titleRequest;

  @NonNull
  public final TextView titleViewAll;

  @NonNull
  public final TextView txtBattery;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoContactTitle;

  @NonNull
  public final TextView txtPhone;

  public LocationOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFollowRequest, @NonNull RelativeLayout container1,
      @NonNull RelativeLayout container11, @NonNull RelativeLayout container2,
      @NonNull LinearLayout container3, @NonNull RequestEmptyDatasetBinding emptyDataParent,
      @NonNull ImageView imgIcLocation, @NonNull ImageView imgIcPerson,
      @NonNull ImageView imgIcShareLoc, @NonNull MapView mapviewAll, @NonNull MapView mapviewSmall,
      @NonNull RelativeLayout rlNoContact, @NonNull RecyclerView rvRequest,
      @NonNull TextView titleMyphone, @NonNull TextView titleMyphone1,
      @NonNull TextView titleRequest, @NonNull TextView titleViewAll, @NonNull TextView txtBattery,
      @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull TextView txtNoContactTitle,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnFollowRequest = btnFollowRequest;
    this.container1 = container1;
    this.container11 = container11;
    this.container2 = container2;
    this.container3 = container3;
    this.emptyDataParent = emptyDataParent;
    this.imgIcLocation = imgIcLocation;
    this.imgIcPerson = imgIcPerson;
    this.imgIcShareLoc = imgIcShareLoc;
    this.mapviewAll = mapviewAll;
    this.mapviewSmall = mapviewSmall;
    this.rlNoContact = rlNoContact;
    this.rvRequest = rvRequest;
    this.titleMyphone = titleMyphone;
    this.titleMyphone1 = titleMyphone1;
    this.titleRequest = titleRequest;
    this.titleViewAll = titleViewAll;
    this.txtBattery = txtBattery;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtNoContactTitle = txtNoContactTitle;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give root the parent's layout
    // parameters without adding it, so the addView below attaches it at most once. parent may be
    // null only when attachToParent is false; otherwise parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_location_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing, the exception is
    // thrown with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LocationOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    // A missing view breaks out of this block with id still holding that view's ID, and the code
    // after the block turns it into the message. Each lookup must set id before its findChildViewById
    // call, or a failure would be reported under the previous view's name.
    missingId: {
      // The order of these blocks decides which ID is reported when several are missing. For
      // example, if both btn_follow_request and txt_phone are absent, only btn_follow_request
      // appears in the message, because the first break skips every later lookup.
      id = ViewIds.btn_follow_request;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment rather than with the missing-view exception.
      AppCompatButton btnFollowRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRequest == null) {
        break missingId;
      }

      id = ViewIds.container_1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ViewIds.container_11;
      RelativeLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = ViewIds.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ViewIds.container_3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // Taken as a plain View, since only the nested binding built from it, not a widget type, is
      // stored in the field.
      id = ViewIds.empty_data_parent;
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so RequestEmptyDatasetBinding.bind runs
      // before the remaining IDs here are looked up.
      RequestEmptyDatasetBinding binding_emptyDataParent = RequestEmptyDatasetBinding.bind(emptyDataParent);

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

      id = ViewIds.img_ic_share_loc;
      ImageView imgIcShareLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgIcShareLoc == null) {
        break missingId;
      }

      id = ViewIds.mapview_all;
      MapView mapviewAll = ViewBindings.findChildViewById(rootView, id);
      if (mapviewAll == null) {
        break missingId;
      }

      id = ViewIds.mapview_small;
      MapView mapviewSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapviewSmall == null) {
        break missingId;
      }

      id = ViewIds.rl_no_contact;
      RelativeLayout rlNoContact = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContact == null) {
        break missingId;
      }

      id = ViewIds.rv_request;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = ViewIds.title_myphone;
      TextView titleMyphone = ViewBindings.findChildViewById(rootView, id);
      if (titleMyphone == null) {
        break missingId;
      }

      id = ViewIds.title_myphone1;
      TextView titleMyphone1 = ViewBindings.findChildViewById(rootView, id);
      if (titleMyphone1 == null) {
        break missingId;
      }

      id = ViewIds.title_request;
      TextView titleRequest = ViewBindings.findChildViewById(rootView, id);
      if (titleRequest == null) {
        break missingId;
      }

      id = ViewIds.title_view_all;
      TextView titleViewAll = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAll == null) {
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

      id = ViewIds.txt_no_contact_title;
      TextView txtNoContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout
      // happens here, after all lookups, so a root of another class passes the ID checks and then
      // fails with ClassCastException rather than the missing-view message.
      return new LocationOverviewBinding((RelativeLayout) rootView, btnFollowRequest, container1,
          container11, container2, container3, binding_emptyDataParent, imgIcLocation, imgIcPerson,
          imgIcShareLoc, mapviewAll, mapviewSmall, rlNoContact, rvRequest, titleMyphone,
          titleMyphone1, titleRequest, titleViewAll, txtBattery, txtLocation, txtName,
          txtNoContactTitle, txtPhone);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName yields
    // the package:type/entry form, so a missing txt_name is reported under a name ending in
    // id/txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either a complete object or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
