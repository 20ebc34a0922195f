/*
 * Holds typed references to every view of the satellite_label_show_popup layout, a CardView root
 * with a title, close icon, done button and two image options, each paired with a blur and a
 * selected view. inflate builds the view tree and hands it to bind, which checks all nine children
 * in turn and throws naming the first one missing. Callers keep the binding and reach widgets
 * through its fields, using getRoot to place the card in a dialog or parent.
 */
package com.zalvorix.trip.speedometer.databinding;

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

import com.zalvorix.trip.speedometer.R;

public final class SatelliteLabelShowPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so only base View methods such as visibility or background are available
   * without a cast; the same holds for the other blur and selected views.
   */
  @NonNull
  public final View blurViewWithLabel;

  @NonNull
  public final View blurViewWithoutLabel;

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

  private SatelliteLabelShowPopupBinding(@NonNull CardView rootView,
      @NonNull View blurViewWithLabel, @NonNull View blurViewWithoutLabel,
      @NonNull AppCompatButton btnDone, @NonNull ImageView close,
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
  public static SatelliteLabelShowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteLabelShowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root stays the CardView itself; the parent, if any, only provides
    // layout params. attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.satellite_label_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatelliteLabelShowPopupBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups run in field order and each null exits the block with id set to that view's
    // ID, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.blur_view_with_label;
      View blurViewWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (blurViewWithLabel == null) {
        break missingId;
      }

      id = R.id.blur_view_without_label;
      View blurViewWithoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (blurViewWithoutLabel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.close;
      // Searched by findChildViewById, which looks among the root's descendants for this ID.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.selected_view_with_label;
      View selectedViewWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewWithLabel == null) {
        break missingId;
      }

      id = R.id.selected_view_without_label;
      View selectedViewWithoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedViewWithoutLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.with_label;
      ImageView withLabel = ViewBindings.findChildViewById(rootView, id);
      if (withLabel == null) {
        break missingId;
      }

      id = R.id.without_label;
      ImageView withoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutLabel == null) {
        break missingId;
      }

      // The constructor receives only views confirmed non-null above; the root cast requires the
      // layout root to be a CardView or it throws ClassCastException.
      return new SatelliteLabelShowPopupBinding((CardView) rootView, blurViewWithLabel,
          blurViewWithoutLabel, btnDone, close, selectedViewWithLabel, selectedViewWithoutLabel,
          title, withLabel, withoutLabel);
    }
    // Reached only by a break above; the resource name of the last searched id makes the
    // NullPointerException message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
