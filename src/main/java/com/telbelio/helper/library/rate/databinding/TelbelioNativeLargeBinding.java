/*
 * Inflates or wraps the telbelio_native_large layout and exposes its nine required child views as
 * typed final fields. Along with the seven views the banner bindings need, it requires an
 * ImageView img_big and a FrameLayout media_container. Either inflate overload produces the root
 * view and passes it to bind. bind looks up every ID under that root in a fixed order and
 * constructs the binding only if all are present. Otherwise it throws, naming the first ID it
 * could not find. The root must be a LinearLayout because bind casts it.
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
 * Typed handles to the views of the telbelio_native_large layout. It needs nine views, including
 * imgBig and mediaContainer, which the banner layouts lack. Only bind constructs it, so every
 * field is non-null.
 */
public final class TelbelioNativeLargeBinding implements ViewBinding {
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

  /**
   * Filled from the img_big ID; bind fails if the layout lacks it, unlike the banner bindings,
   * which never look it up.
   */
  @NonNull
  public final ImageView imgBig;

  /**
   * Filled from the media_container ID. Like imgBig, it must be present or bind throws.
   */
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeadline;

  /**
   * Takes the nine child views in the same order bind looks them up; only bind calls it, after
   * confirming none is null.
   */
  private TelbelioNativeLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull TextView adMarker,
      @NonNull FrameLayout adOptions, @NonNull Button btnDownlaod,
      @NonNull ImageView helperAdIcon, @NonNull ImageView imgBig,
      @NonNull FrameLayout mediaContainer, @NonNull TextView txtBody,
      @NonNull TextView txtHeadline) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMarker = adMarker;
    this.adOptions = adOptions;
    this.btnDownlaod = btnDownlaod;
    this.helperAdIcon = helperAdIcon;
    this.imgBig = imgBig;
    this.mediaContainer = mediaContainer;
    this.txtBody = txtBody;
    this.txtHeadline = txtHeadline;
  }

  /**
   * Returns the root view bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbelioNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbelioNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the root of this layout. The parent, if any, only
    // shapes the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.telbelio_native_large, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbelioNativeLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id naming that view, skipping the constructor call and
    // reaching the exception code after the block.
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

      // Lookups continue in this order. If img_big is absent, id is R.id.img_big at the break, so
      // media_container, txt_body and txt_headline are never checked.
      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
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

      // Runs only after all nine lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new TelbelioNativeLargeBinding((LinearLayout) rootView, adContainer, adMarker,
          adOptions, btnDownlaod, helperAdIcon, imgBig, mediaContainer, txtBody, txtHeadline);
    }
    // Resolves the failing integer ID to its resource name for the message. The error is a
    // NullPointerException, so callers need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
