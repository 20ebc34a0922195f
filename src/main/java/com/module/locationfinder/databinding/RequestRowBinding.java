/*
 * Binds the request_row layout: it inflates a new root or takes an existing one, finds the decline
 * button and the name text view by id, and keeps them with the root RelativeLayout in fields that
 * never change. Both inflate overloads end in bind, so a returned binding always holds all three
 * views. A missing child throws instead of producing a partial binding.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class RequestRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton imgIcDecline;

  @NonNull
  public final TextView txtName;

  private RequestRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton imgIcDecline, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcDecline = imgIcDecline;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates a row that has no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and addView does
    // the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.request_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Each lookup assigns id before it searches, so breaking out leaves id on the first view not
    // found. For example, if img_ic_decline is found and txt_name is not, the message names
    // txt_name.
    missingId: {
      id = R.id.img_ic_decline;
      AppCompatButton imgIcDecline = ViewBindings.findChildViewById(rootView, id);
      if (imgIcDecline == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new RequestRowBinding((RelativeLayout) rootView, imgIcDecline, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
