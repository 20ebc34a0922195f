/*
 * Binds the layout_item_saved_places card to typed fields for its go and remove buttons and its
 * address and title text views. inflate inflates the layout and passes the card root to bind. bind
 * finds each child by id in a fixed order and returns a binding only if all four exist; otherwise
 * it throws, naming the first missing id.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalvorix.trip.speedometer.R;

public final class LayoutItemSavedPlacesBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to it; a layout with a different root
   * type throws ClassCastException in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTitle;

  private LayoutItemSavedPlacesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnRemove,
      @NonNull TextView txtAddress, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnRemove = btnRemove;
    this.txtAddress = txtAddress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the card the parent's layout params without
   * attaching it, and the caller can add it later.
   */
  @NonNull
  public static LayoutItemSavedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself and not parent.
    View root = inflater.inflate(R.layout.layout_item_saved_places, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is used without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSavedPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go btn_go, btn_remove, txt_address, txt_title; the first null breaks out with id set
    // to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field passed in is non-null.
      return new LayoutItemSavedPlacesBinding((MaterialCardView) rootView, btnGo, btnRemove,
          txtAddress, txtTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
