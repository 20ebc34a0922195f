/*
 * Binds the activity_calculate_area_main layout to a typed holder that exposes the
 * ConstraintLayout root and one required child, calculatorAreaNative. Both inflate overloads load
 * the layout and hand its root to bind, which looks that child up by id. A layout without the
 * child therefore fails in the same way however the binding is made.
 */
package com.example.calculatearea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatearea.R;

public final class ActivityCalculateAreaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calculatorAreaNative;

  private ActivityCalculateAreaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calculatorAreaNative) {
    this.rootView = rootView;
    this.calculatorAreaNative = calculatorAreaNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it, and attaching
    // happens separately below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_calculate_area_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateAreaMainBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with the id that was not found.
    int id;
    missingId: {
      id = R.id.calculator_area_native;
      LinearLayout calculatorAreaNative = ViewBindings.findChildViewById(rootView, id);
      if (calculatorAreaNative == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCalculateAreaMainBinding((ConstraintLayout) rootView,
          calculatorAreaNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
