/*
 * Inflates or wraps the telbelio_native_banner layout and exposes its seven child views as typed
 * final fields. Both inflate overloads end in bind, which looks each required ID up under the root
 * in a fixed order. bind either builds the binding or throws with the name of the first ID it
 * could not find. The root view must be a LinearLayout, because bind casts it. An instance holds
 * only the view references captured at construction and never changes them.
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
 * Typed handles to the views of the telbelio_native_banner layout. Every field is non-null
 * because bind is the only path to the constructor and it checks each view first.
 */
public final class TelbelioNativeBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast, not
   * a copy.
   */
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

  private TelbelioNativeBannerBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to create layout params from, so the root's
   * layout_ attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static TelbelioNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbelioNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is passed only so the root gets matching layout
    // params. Attaching by hand below keeps the inflated root, not the parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.telbelio_native_banner, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbelioNativeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // shared error path, with id still holding the ID that failed.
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

      // The LinearLayout cast runs only after all seven children were found, and throws
      // ClassCastException if the root is some other type.
      return new TelbelioNativeBannerBinding((LinearLayout) rootView, adContainer, adMarker,
          adOptions, btnDownlaod, helperAdIcon, txtBody, txtHeadline);
    }
    // For example, if ad_container and ad_marker are found but ad_options is not, id equals
    // R.id.ad_options at the break and only that name is reported, even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
