/*
 * Binds the activity_calculate_area_main layout: the inflate methods build the view tree and pass
 * its root to bind. bind requires one child with id calculator_area_native and returns a binding
 * holding it and the root as a ConstraintLayout, or throws naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Id;
import resources.Layout;

public final class CalculateAreaMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calculatorAreaNative;

  public CalculateAreaMainBinding(@NonNull ConstraintLayout rootView,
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
  public static CalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned, then adds it by hand;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(Layout.activity_calculate_area_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateAreaMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.calculator_area_native;
      LinearLayout calculatorAreaNative = ViewBindings.findChildViewById(rootView, id);
      if (calculatorAreaNative == null) {
        break missingId;
      }

      return new CalculateAreaMainBinding((ConstraintLayout) rootView, calculatorAreaNative);
    }
    // Reached only after a break, with id still holding calculator_area_native.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
