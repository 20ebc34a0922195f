/*
 * Binds the location permission dialog layout. inflate builds the tree from its layout resource
 * and passes the root to bind. bind looks up the cancel and OK text views and the close image in
 * that order, then wraps them with the ConstraintLayout root, throwing with the first missing ID's
 * name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class LocationPermissionDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Typed as TextView, not a button, so bind accepts any TextView-derived view under this ID.
   */
  @NonNull public final TextView btnCancel;

  @NonNull public final TextView btnOk;

  @NonNull public final ImageView close;

  public LocationPermissionDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel,
      @NonNull TextView btnOk,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the missing view's ID for the
    // message below.
    missingId: {
      id = ViewIdRes.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIdRes.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIdRes.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws.
      return new LocationPermissionDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
