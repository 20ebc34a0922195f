/*
 * Binds the live_cams_list_item_category layout, whose root is a ConstraintLayout, to six typed
 * fields. A caller can then fill one category entry's background, images, count and name directly.
 * Both inflate overloads pass the inflated root to bind, which checks the six ids in declaration
 * order and throws on the first missing one, naming it.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RalneRioListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through it; a layout that uses a
   * subclass here still binds.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView bigImage;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView name;

  private RalneRioListItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull AppCompatImageView bigImage,
      @NonNull AppCompatTextView count, @NonNull ShapeableImageView image,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.background = background;
    this.bigImage = bigImage;
    this.count = count;
    this.image = image;
    this.imageContainer = imageContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container-specific layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root, which bind needs.
    // The parent still shapes the layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.live_cams_list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioListItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If image and name are both absent, the exception names image, because image is looked up
    // first.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.big_image;
      AppCompatImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RalneRioListItemCategoryBinding((ConstraintLayout) rootView, background, bigImage,
          count, image, imageContainer, name);
    }
    // The id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
