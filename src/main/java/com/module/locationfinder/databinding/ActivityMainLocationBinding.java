/*
 * View binding for the activity_main_location layout. inflate builds the view tree, and bind looks
 * up the six required children by id, returning a holder whose public fields give direct access to
 * them. The root must be a RelativeLayout, and bind fails with a NullPointerException naming the
 * first id it cannot find.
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

public final class ActivityMainLocationBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtAppbarTitle;

  private ActivityMainLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsContainerTop, @NonNull ImageView imgAdduser,
      @NonNull ImageView imgBack, @NonNull ImageView imgSettings,
      @NonNull LinearLayout layoutAds, @NonNull TextView txtAppbarTitle) {
    this.rootView = rootView;
    this.adsContainerTop = adsContainerTop;
    this.imgAdduser = imgAdduser;
    this.imgBack = imgBack;
    this.imgSettings = imgSettings;
    this.layoutAds = layoutAds;
    this.txtAppbarTitle = txtAppbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply, then adds the
    // view by hand when requested; attaching requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_main_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLocationBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return, and id still holds the id tried last,
    // which is the missing one. For example, if img_back is absent, the two views already found
    // are dropped and the message names img_back's resource.
    missingId: {
      id = R.id.ads_container_top;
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

      id = R.id.txt_appbar_title;
      TextView txtAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppbarTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMainLocationBinding((RelativeLayout) rootView, adsContainerTop, imgAdduser,
          imgBack, imgSettings, layoutAds, txtAppbarTitle);
    }
    // getResourceName gives the full package:type/name form, so the message shows which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
