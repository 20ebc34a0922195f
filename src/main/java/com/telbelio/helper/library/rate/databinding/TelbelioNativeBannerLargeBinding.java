/*
 * Inflates or wraps the telbelio_native_banner_large layout and hands back its seven required
 * child views as typed final fields. The two inflate overloads both finish by calling bind. bind
 * checks the IDs under the root one after another and stops at the first absent one, throwing an
 * exception that names it. Otherwise it builds the binding around the root, which must be a
 * LinearLayout. The field set and lookup order match the plain banner binding exactly, so code
 * written against one works with the other's views.
 */
package com.telbelio.helper.library.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbelio.helper.library.rate.R;

/**
 * Typed handles to the views of the telbelio_native_banner_large layout. It requires the same
 * seven IDs as the plain banner binding, and bind is the only way to build one, so no field is
 * ever null.
 */
public final class TelbelioNativeBannerLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final TextView adMarker;

  @NonNull
  public final FrameLayout adOptions;

  @NonNull
  public final Button btnDownlaod;

  @NonNull
  public final ImageView helperAdIcon;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeadline;

  /**
   * Private; it only stores references and performs no checks of its own, relying on bind to have
   * validated each argument.
   */
  private TelbelioNativeBannerLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull TextView adMarker,
      @NonNull FrameLayout adOptions, @NonNull Button btnDownlaod,
      @NonNull ImageView helperAdIcon, @NonNull TextView txtBody, @NonNull TextView txtHeadline) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMarker = adMarker;
    this.adOptions = adOptions;
    this.btnDownlaod = btnDownlaod;
    this.helperAdIcon = helperAdIcon;
    this.txtBody = txtBody;
    this.txtHeadline = txtHeadline;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the inflated layout root when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbelioNativeBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment; the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbelioNativeBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The optional parent
    // still supplies layout params, and the attachToParent flag is honoured by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.telbelio_native_banner_large, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbelioNativeBannerLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id set to the lookup that returned null, so the code after
    // the block knows which view to name.
    missingId: {
      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_marker;
      TextView adMarker = ViewBindings.findChildViewById(rootView, id);
      if (adMarker == null) {
        break missingId;
      }

      id = R.id.ad_options;
      FrameLayout adOptions = ViewBindings.findChildViewById(rootView, id);
      if (adOptions == null) {
        break missingId;
      }

      id = R.id.btn_downlaod;
      Button btnDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (btnDownlaod == null) {
        break missingId;
      }

      id = R.id.helper_ad_icon;
      ImageView helperAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (helperAdIcon == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      TextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new TelbelioNativeBannerLargeBinding((LinearLayout) rootView, adContainer, adMarker,
          adOptions, btnDownlaod, helperAdIcon, txtBody, txtHeadline);
    }
    // getResourceName turns the integer ID into its full resource name so the message is readable.
    // Only the first missing ID in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
