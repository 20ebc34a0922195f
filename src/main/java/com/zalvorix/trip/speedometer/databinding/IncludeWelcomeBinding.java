/*
 * Gives typed access to the include_welcome layout: a RelativeLayout root with two
 * AppCompatButtons, a LinearLayout, a RelativeLayout and a TextView. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up the five children in a fixed order and
 * builds the instance only if all are present, otherwise it throws naming the first missing ID.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class IncludeWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final AppCompatButton btnPopupYes;

  /**
   * Typed LinearLayout as it stands, so bind's cast needs the layout to declare this view as a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlPopupBtnContainer;

  @NonNull
  public final RelativeLayout rlPopupContainer;

  @NonNull
  public final TextView txtPopupTitle;

  /**
   * Private, so instances come only from bind with every argument already checked non-null; the
   * two buttons share a type, so their order must match the call in bind.
   */
  private IncludeWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPopupCancel, @NonNull AppCompatButton btnPopupYes,
      @NonNull LinearLayout rlPopupBtnContainer, @NonNull RelativeLayout rlPopupContainer,
      @NonNull TextView txtPopupTitle) {
    this.rootView = rootView;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupYes = btnPopupYes;
    this.rlPopupBtnContainer = rlPopupBtnContainer;
    this.rlPopupContainer = rlPopupContainer;
    this.txtPopupTitle = txtPopupTitle;
  }

  /**
   * Returns the bound root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static IncludeWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.include_welcome, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // For example, if btnPopupCancel is missing, id stays R.id.btnPopupCancel and none of the
      // other four are checked.
      id = R.id.btnPopupCancel;
      AppCompatButton btnPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.btnPopupYes;
      AppCompatButton btnPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupYes == null) {
        break missingId;
      }

      id = R.id.rlPopupBtnContainer;
      // A view with this ID but of another class throws ClassCastException here instead of
      // reaching the missing-view message.
      LinearLayout rlPopupBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupBtnContainer == null) {
        break missingId;
      }

      id = R.id.rlPopupContainer;
      RelativeLayout rlPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupContainer == null) {
        break missingId;
      }

      id = R.id.txtPopupTitle;
      TextView txtPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPopupTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a non-RelativeLayout root throws
      // ClassCastException on the cast.
      return new IncludeWelcomeBinding((RelativeLayout) rootView, btnPopupCancel, btnPopupYes,
          rlPopupBtnContainer, rlPopupContainer, txtPopupTitle);
    }
    // The resource name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
