/*
 * View binding for the contact_row layout: a RelativeLayout row with two icons and name and phone
 * texts. inflate builds the row, optionally under a parent, and bind resolves the four children by
 * id in fixed order. On the first absent one it fails with a NullPointerException that names its
 * resource.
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

public final class ContactRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcAccept;

  @NonNull
  public final ImageView imgIcName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  private ContactRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcAccept,
      @NonNull ImageView imgIcName, @NonNull TextView txtName, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.imgIcAccept = imgIcAccept;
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
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params without
    // attaching twice; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and because id was set just before, the error
    // names that view. If txt_name is absent, the two icons found earlier are discarded and
    // txt_phone is not searched.
    missingId: {
      id = R.id.img_ic_accept;
      ImageView imgIcAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgIcAccept == null) {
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

      // Only reached when all four lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new ContactRowBinding((RelativeLayout) rootView, imgIcAccept, imgIcName, txtName,
          txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
