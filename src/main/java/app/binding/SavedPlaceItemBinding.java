/*
 * Binds a saved-place list item, rooted in a MaterialCardView, to two MaterialButtons and two
 * TextViews. inflate builds the layout from LayoutRes.layout_item_saved_places and passes its root
 * to bind. bind looks up the four children by ID in field order and throws on the first absent
 * one. The returned holder keeps the same views in its final fields.
 */
package app.binding;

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

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class SavedPlaceItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTitle;

  public SavedPlaceItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnGo,
      @NonNull MaterialButton btnRemove, @NonNull TextView txtAddress, @NonNull TextView txtTitle) {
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
  public static SavedPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view the card itself, so the
    // cast to MaterialCardView in bind sees the layout root instead of the parent.
    View root = inflater.inflate(LayoutRes.layout_item_saved_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceItemBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so breaking out reports that view; with btnGo and
    // btnRemove found but txtAddress missing, the message names ViewIdRes.txt_address.
    missingId: {
      id = ViewIdRes.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = ViewIdRes.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = ViewIdRes.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new SavedPlaceItemBinding((MaterialCardView) rootView, btnGo, btnRemove, txtAddress,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
