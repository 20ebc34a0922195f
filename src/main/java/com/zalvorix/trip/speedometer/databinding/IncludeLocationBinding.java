/*
 * Binds the include_location layout to typed fields for its allow and skip buttons, an image view
 * and a linear container. inflate builds the view tree and passes its root to bind. bind checks
 * the four ids in a fixed order and either returns a binding whose fields are all non-null or
 * throws, naming the first id it did not find.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class IncludeLocationBinding implements ViewBinding {
  /**
   * Holds the root as a RelativeLayout; bind casts to that type, so a layout with another root
   * type fails at bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final ImageView customEmptyView;

  @NonNull
  public final LinearLayout llLocationContainer;

  private IncludeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAllow, @NonNull AppCompatButton btnSkip,
      @NonNull ImageView customEmptyView, @NonNull LinearLayout llLocationContainer) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnSkip = btnSkip;
    this.customEmptyView = customEmptyView;
    this.llLocationContainer = llLocationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params set on the root in XML are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so inflate returns the new root
    // rather than parent and bind receives the right view.
    View root = inflater.inflate(R.layout.include_location, parent, false);
    if (attachToParent) {
      // parent is used here without a null check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id holding the missing view's id. Example: with btn_allow present and
    // btn_skip absent, id ends as R.id.btn_skip and the later lookups never run.
    missingId: {
      id = R.id.btn_allow;
      AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.custom_empty_view;
      ImageView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      return new IncludeLocationBinding((RelativeLayout) rootView, btnAllow, btnSkip,
          customEmptyView, llLocationContainer);
    }
    // Only reached through a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
