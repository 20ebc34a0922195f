/*
 * Binds the tooltip_layout layout: it inflates a new root or wraps a given one, finds the tooltip
 * button and the tooltip text view by id, and holds them with the root RelativeLayout in fields
 * that never change. Every inflate path goes through bind, so callers get either a binding with
 * all views set or a NullPointerException that names the first id it could not find.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button locTooltipButton;

  @NonNull
  public final TextView locTooltipText;

  private TooltipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button locTooltipButton,
      @NonNull TextView locTooltipText) {
    this.rootView = rootView;
    this.locTooltipButton = locTooltipButton;
    this.locTooltipText = locTooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a tooltip view with no parent layout params and no attachment;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // id is updated before every search, so a break leaves it on the missing view. If
    // loc_tooltip_button is found but loc_tooltip_text is not, the error reports loc_tooltip_text.
    missingId: {
      id = R.id.loc_tooltip_button;
      Button locTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (locTooltipButton == null) {
        break missingId;
      }

      id = R.id.loc_tooltip_text;
      TextView locTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (locTooltipText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs the root to be a RelativeLayout.
      return new TooltipLayoutBinding((RelativeLayout) rootView, locTooltipButton, locTooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
