/*
 * Gives typed access to the include_later_popup layout: a RelativeLayout root holding an
 * AppCompatButton and a RelativeLayout. inflate builds the tree and passes its root to bind. bind
 * returns an instance only when both children exist, otherwise it throws naming the missing one.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class IncludeLaterPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPopupOk;

  @NonNull
  public final RelativeLayout rlPopupLaterContainer;

  /**
   * Private, so bind is the only way in and both references are guaranteed non-null.
   */
  private IncludeLaterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPopupOk, @NonNull RelativeLayout rlPopupLaterContainer) {
    this.rootView = rootView;
    this.btnPopupOk = btnPopupOk;
    this.rlPopupLaterContainer = rlPopupLaterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLaterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLaterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; a given parent is only used for layout
    // params.
    View root = inflater.inflate(R.layout.include_later_popup, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLaterPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // If this button is absent, id stays R.id.btnPopupOk and the second lookup is skipped.
      id = R.id.btnPopupOk;
      AppCompatButton btnPopupOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupOk == null) {
        break missingId;
      }

      id = R.id.rlPopupLaterContainer;
      RelativeLayout rlPopupLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupLaterContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; otherwise ClassCastException follows
      // both successful lookups.
      return new IncludeLaterPopupBinding((RelativeLayout) rootView, btnPopupOk,
          rlPopupLaterContainer);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
