/*
 * Wraps the content_calculate_area_main layout, and its ConstraintLayout root is the only view the
 * holder keeps. inflate loads the layout and passes the root to bind, which checks only for null
 * and the root's type.
 */
package com.example.calculatearea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.calculatearea.R;

public final class ContentCalculateAreaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentCalculateAreaMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCalculateAreaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_calculate_area_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCalculateAreaMainBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only checks are this explicit null test and the cast
    // below. The null test reports the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentCalculateAreaMainBinding((ConstraintLayout) rootView);
  }
}
