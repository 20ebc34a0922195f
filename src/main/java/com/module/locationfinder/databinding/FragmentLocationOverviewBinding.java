/*
 * Holds typed references to the views of the fragment_location_overview layout, so callers read
 * fields instead of looking up ids again and again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required id in a fixed order, wraps the included
 * empty-state view in its own binding, and hands everything to the private constructor. Because
 * every route ends in bind, an instance exists only when all twenty-two views were found;
 * otherwise bind throws and names the first id it could not find. The fields are final and set
 * once, so a binding keeps pointing at the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

import org.osmdroid.views.MapView;

public final class FragmentLocationOverviewBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * This field is a nested binding, not a View; its root is the view found under
   * empty_data_parent, and its own child views are reached through it.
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
   * mapviewAll and mapviewSmall share the MapView type and differ only by the ids mapview_all and
   * mapview_small.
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

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first. Many parameters share a type (eleven TextViews, four RelativeLayouts), so
   * arguments passed in the wrong order would still compile; the call in bind must follow this
   * order exactly.
   */
  private FragmentLocationOverviewBinding(@NonNull RelativeLayout rootView,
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

  /**
   * This narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static FragmentLocationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, yet it still uses a non-null
    // parent to build layout params for the root. With true, inflate would return the parent
    // instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_location_overview, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in field order and stop at the first missing view, so only one id is reported
    // even when several are absent. A full pass returns from inside the block and never reaches
    // the throw below it.
    missingId: {
      id = R.id.btn_follow_request;
      // The generic result is assigned to the declared type. If a view of a different class has
      // this id, a ClassCastException is thrown here instead of the label being taken.
      AppCompatButton btnFollowRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRequest == null) {
        break missingId;
      }

      id = R.id.container_1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_11;
      RelativeLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.empty_data_parent;
      // This view is looked up as a plain View because only the nested binding below needs its
      // concrete type.
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      // If RequestEmptyDatasetBinding.bind throws, that exception leaves this method directly and
      // does not go through the missingId label.
      RequestEmptyDatasetBinding binding_emptyDataParent = RequestEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.img_ic_location;
      ImageView imgIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgIcLocation == null) {
        break missingId;
      }

      id = R.id.img_ic_person;
      ImageView imgIcPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgIcPerson == null) {
        break missingId;
      }

      id = R.id.img_ic_share_loc;
      ImageView imgIcShareLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgIcShareLoc == null) {
        break missingId;
      }

      id = R.id.mapview_all;
      MapView mapviewAll = ViewBindings.findChildViewById(rootView, id);
      if (mapviewAll == null) {
        break missingId;
      }

      id = R.id.mapview_small;
      MapView mapviewSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapviewSmall == null) {
        break missingId;
      }

      id = R.id.rl_no_contact;
      RelativeLayout rlNoContact = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContact == null) {
        break missingId;
      }

      id = R.id.rv_request;
      RecyclerView rvRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.title_myphone;
      TextView titleMyphone = ViewBindings.findChildViewById(rootView, id);
      if (titleMyphone == null) {
        break missingId;
      }

      id = R.id.title_myphone1;
      TextView titleMyphone1 = ViewBindings.findChildViewById(rootView, id);
      if (titleMyphone1 == null) {
        break missingId;
      }

      id = R.id.title_request;
      TextView titleRequest = ViewBindings.findChildViewById(rootView, id);
      if (titleRequest == null) {
        break missingId;
      }

      id = R.id.title_view_all;
      TextView titleViewAll = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAll == null) {
        break missingId;
      }

      id = R.id.txt_battery;
      TextView txtBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtBattery == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_no_contact_title;
      TextView txtNoContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContactTitle == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root fails
      // here with ClassCastException, even after every lookup has passed.
      return new FragmentLocationOverviewBinding((RelativeLayout) rootView, btnFollowRequest,
          container1, container11, container2, container3, binding_emptyDataParent, imgIcLocation,
          imgIcPerson, imgIcShareLoc, mapviewAll, mapviewSmall, rlNoContact, rvRequest,
          titleMyphone, titleMyphone1, titleRequest, titleViewAll, txtBattery, txtLocation, txtName,
          txtNoContactTitle, txtPhone);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // txt_location is the first view missing, id still holds R.id.txt_location and the message
    // ends with that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
