/*
 * Binds the info dialog layout, giving typed access to its container and its ok text view. Callers
 * get an instance from inflate, which builds the view tree, or from bind, which takes an existing
 * tree; both reach the constructor only after bind finds every required child.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;

public final class RalneRioDialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView ok;

  private RalneRioDialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView ok) {
    this.rootView = rootView;
    this.container = container;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_cams_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioDialogInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when one returns null the break leaves id naming that
    // view; with container present but ok missing, the exception names the ok resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new RalneRioDialogInfoBinding((ConstraintLayout) rootView, container, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
