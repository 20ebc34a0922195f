/*
 * View binding for the custom_tab_button layout: a RelativeLayout holding a badge container with
 * its text, an active button and an inactive text view. inflate builds the tree, and bind resolves
 * the four children by id. It stops at the first absent one with a NullPointerException that names
 * its resource.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class CustomTabButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested container for the badge, distinct from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final AppCompatButton tabButtonActive;

  @NonNull
  public final TextView tabButtonDeactive;

  private CustomTabButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView badgeText,
      @NonNull AppCompatButton tabButtonActive, @NonNull TextView tabButtonDeactive) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.tabButtonActive = tabButtonActive;
    this.tabButtonDeactive = tabButtonDeactive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent's layout params apply; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge_layout, badge_text, tab_button_active, tab_button_deactive, and id tracks
    // the current one. So if tab_button_active is absent, the exception names it and
    // tab_button_deactive is never searched.
    missingId: {
      id = R.id.badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tab_button_active;
      // Typed as AppCompatButton, so the view with this id must be that class or a subclass for
      // the assignment to succeed.
      AppCompatButton tabButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonActive == null) {
        break missingId;
      }

      id = R.id.tab_button_deactive;
      TextView tabButtonDeactive = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonDeactive == null) {
        break missingId;
      }

      return new CustomTabButtonBinding((RelativeLayout) rootView, badgeLayout, badgeText,
          tabButtonActive, tabButtonDeactive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
