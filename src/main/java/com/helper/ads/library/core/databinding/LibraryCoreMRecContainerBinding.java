/*
 * Binds the MREC container layout, which exposes only its ConstraintLayout root and no child
 * views, so bind needs no id lookups.
 */
package com.helper.ads.library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.helper.ads.library.core.R;

public final class LibraryCoreMRecContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LibraryCoreMRecContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryCoreMRecContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryCoreMRecContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.library_core_m_rec_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryCoreMRecContainerBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard against a null
    // root, and the NullPointerException carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LibraryCoreMRecContainerBinding((ConstraintLayout) rootView);
  }
}
