/*
 * Binds the satellite label popup, whose root is a CardView, to typed fields: four plain Views, a
 * done button, a close image, a title and two label images. inflate builds it from
 * LayoutRes.satellite_label_show_popup, attaching only on request, and bind then resolves all nine
 * children in field order. The first missing child ends bind with a NullPointerException naming
 * its resource; the holder is built only when all nine exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class SatelliteLabelPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This field and the other three View-typed fields accept a view of any class under their IDs,
   * so no cast can fail for them.
   */
  @NonNull
  public final View blurViewWithLabel;

  @NonNull
  public final View blurViewWithoutLabel;

  /**
   * Typed as AppCompatButton, so the view under btn_done must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View selectedViewWithLabel;

  @NonNull
  public final View selectedViewWithoutLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView withLabel;

  @NonNull
  public final ImageView withoutLabel;

  public SatelliteLabelPopupBinding(@NonNull CardView rootView, @NonNull View blurViewWithLabel,
      @NonNull View blurViewWithoutLabel, @NonNull AppCompatButton btnDone,
      @NonNull ImageView close,
      @NonNull View selectedViewWithLabel, @NonNull View selectedViewWithoutLabel,
      @NonNull TextView title, @NonNull ImageView withLabel, @NonNull ImageView withoutLabel) {
    this.rootView = rootView;
    this.blurViewWithLabel = blurViewWithLabel;
    this.blurViewWithoutLabel = blurViewWithoutLabel;
    this.btnDone = btnDone;
    this.close = close;
    this.selectedViewWithLabel = selectedViewWithLabel;
    this.selectedViewWithoutLabel = selectedViewWithoutLabel;
    this.title = title;
    this.withLabel = withLabel;
    this.withoutLabel = withoutLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SatelliteLabelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup detached, with no parent layout params, and returns it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteLabelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CardView root instead of the parent; attaching is
    // done afterwards with addView.
    View root = inflater.inflate(LayoutRes.satellite_label_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatelliteLabelPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each break leaves id at the failing view, so if close and
    // everything after it were absent, only close would be named.
    missingId: {
      id = ViewIdRes.blur_view_with_label;
      View blurViewWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (blurViewWithLabel == null) {
        break missingId;
      }

      id = ViewIdRes.blur_view_without_label;
      View blurViewWithoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (blurViewWithoutLabel == null) {
        break missingId;
      }

      id = ViewIdRes.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIdRes.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIdRes.selected_view_with_label;
      View selectedViewWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewWithLabel == null) {
        break missingId;
      }

      id = ViewIdRes.selected_view_without_label;
      View selectedViewWithoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewWithoutLabel == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdRes.with_label;
      ImageView withLabel = ViewBindings.findChildViewById(rootView, id);
      if (withLabel == null) {
        break missingId;
      }

      id = ViewIdRes.without_label;
      ImageView withoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutLabel == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when the root is another view class.
      return new SatelliteLabelPopupBinding((CardView) rootView, blurViewWithLabel,
          blurViewWithoutLabel, btnDone, close, selectedViewWithLabel, selectedViewWithoutLabel,
          title, withLabel, withoutLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
