/*
 * Wraps the map screen's layout so callers get its views as typed fields. inflate builds the view
 * tree from R.layout.fragment_map and passes the root to bind. bind looks up twelve descendant
 * views by id and hands them, with the root, to the private constructor. After that, callers reach
 * the root through getRoot and the children through the public fields, with no further lookups.
 * bind checks the views in a fixed order and throws on the first one it cannot find, so a binding
 * exists only when every listed view is present.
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

import com.module.locationfinder.R;

import org.osmdroid.views.MapView;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * bind assigns the found view to this osmdroid MapView type, so the layout must hold a MapView
   * under mapview_big.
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

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so the NonNull
   * fields hold from construction on.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container3,
      @NonNull ImageView imgBg, @NonNull ImageView imgIcLocation, @NonNull ImageView imgIcPerson,
      @NonNull ImageView imgIcShareLocation, @NonNull MapView mapviewBig,
      @NonNull RelativeLayout progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull TextView txtBattery, @NonNull TextView txtLocation, @NonNull TextView txtName,
      @NonNull TextView txtPhone) {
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

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams and the view is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams. Attaching stays false here so that
    // inflate returns the inflated root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names the view that was
    // absent. Views after it in the order are never looked up.
    missingId: {
      id = R.id.container_3;
      // The result is cast to the local's type on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-view path.
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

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

      id = R.id.img_ic_share_location;
      ImageView imgIcShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgIcShareLocation == null) {
        break missingId;
      }

      id = R.id.mapview_big;
      MapView mapviewBig = ViewBindings.findChildViewById(rootView, id);
      if (mapviewBig == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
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

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // twelve children were found.
      return new FragmentMapBinding((RelativeLayout) rootView, container3, imgBg, imgIcLocation,
          imgIcPerson, imgIcShareLocation, mapviewBig, progressBar, rlContainer, txtBattery,
          txtLocation, txtName, txtPhone);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // container_3 is found but img_bg is not, id still holds R.id.img_bg and the message ends in
    // id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
