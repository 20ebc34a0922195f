/*
 * View binding for the follow_row layout: a RelativeLayout row with accept, decline and name icons
 * plus name and phone texts. inflate builds the row, and bind resolves all five children by id in
 * order, throwing a NullPointerException naming the first absent one.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class FollowRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcAccept;

  @NonNull
  public final ImageView imgIcDecline;

  @NonNull
  public final ImageView imgIcName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  private FollowRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcAccept,
      @NonNull ImageView imgIcDecline, @NonNull ImageView imgIcName, @NonNull TextView txtName,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.imgIcAccept = imgIcAccept;
    this.imgIcDecline = imgIcDecline;
    this.imgIcName = imgIcName;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; addView follows only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRowBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to the view just tried. If
    // img_ic_decline is absent, the message names it, img_ic_accept is dropped and the last three
    // ids are never searched.
    missingId: {
      id = R.id.img_ic_accept;
      ImageView imgIcAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgIcAccept == null) {
        break missingId;
      }

      // Shares the ids img_ic_accept, img_ic_name, txt_name and txt_phone with ContactRowBinding;
      // img_ic_decline is the one added here.
      id = R.id.img_ic_decline;
      ImageView imgIcDecline = ViewBindings.findChildViewById(rootView, id);
      if (imgIcDecline == null) {
        break missingId;
      }

      id = R.id.img_ic_name;
      ImageView imgIcName = ViewBindings.findChildViewById(rootView, id);
      if (imgIcName == null) {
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

      // The root must be a RelativeLayout for this cast; the returned fields keep references to
      // the found views.
      return new FollowRowBinding((RelativeLayout) rootView, imgIcAccept, imgIcDecline, imgIcName,
          txtName, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
