/*
 * View binding for the follower_new_row layout, with the same five required ids and RelativeLayout
 * root as FollowRowBinding. inflate builds the tree, and bind resolves each child by id in order,
 * throwing a NullPointerException that names the first one absent.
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

public final class FollowerNewRowBinding implements ViewBinding {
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

  private FollowerNewRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcAccept,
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
  public static FollowerNewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowerNewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; addView follows only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.follower_new_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowerNewRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. With
    // img_ic_name absent, the accept and decline icons already found are discarded and neither
    // text view is searched.
    missingId: {
      id = R.id.img_ic_accept;
      ImageView imgIcAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgIcAccept == null) {
        break missingId;
      }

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

      // Reached only when all five views exist; the cast requires a RelativeLayout root.
      return new FollowerNewRowBinding((RelativeLayout) rootView, imgIcAccept, imgIcDecline,
          imgIcName, txtName, txtPhone);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
