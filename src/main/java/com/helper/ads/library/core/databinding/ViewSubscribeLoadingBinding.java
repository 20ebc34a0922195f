/*
 * Binds the subscribe loading overlay: its FrameLayout root and one ImageView with id close, which
 * bind finds after inflate builds the tree. A layout without close throws at bind time, so code
 * holding a binding can use close without null checks.
 */
package com.helper.ads.library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.helper.ads.library.core.R;

public final class ViewSubscribeLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Only bind calls this, after confirming that close exists.
   */
  private ViewSubscribeLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_subscribe_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewSubscribeLoadingBinding((FrameLayout) rootView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
