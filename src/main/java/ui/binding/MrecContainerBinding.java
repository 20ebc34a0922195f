/*
 * Wraps the root of the library_core_m_rec_container layout. It holds no child references, so bind
 * only checks the view and casts it to ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class MrecContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MrecContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrecContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the parent must be non-null to
    // receive the view.
    View root = inflater.inflate(R.layout.library_core_m_rec_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrecContainerBinding bind(@NonNull View rootView) {
    // A null view fails at once with the message rootView, rather than failing later at the cast
    // or at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MrecContainerBinding((ConstraintLayout) rootView);
  }
}
