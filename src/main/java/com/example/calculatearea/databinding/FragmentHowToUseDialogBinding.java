/*
 * Wraps an inflated dialog layout, holding its root RelativeLayout and two TextViews looked up by
 * ID. Either inflate method inflates the layout and passes the root to bind. bind finds each child
 * and builds the binding, or throws naming the first ID it could not find. Callers may also call
 * bind directly on a view they already inflated.
 */
package com.example.calculatearea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.calculatearea.R;

public final class FragmentHowToUseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogHowBtn;

  @NonNull
  public final TextView dialogSkipBtn;

  private FragmentHowToUseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogHowBtn, @NonNull TextView dialogSkipBtn) {
    this.rootView = rootView;
    this.dialogHowBtn = dialogHowBtn;
    this.dialogSkipBtn = dialogSkipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand below, so bind works
    // on the same view whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_how_to_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToUseDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was missing, e.g.
    // dialog_skip_btn when only that view is absent.
    missingId: {
      id = R.id.dialog_how_btn;
      TextView dialogHowBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogHowBtn == null) {
        break missingId;
      }

      id = R.id.dialog_skip_btn;
      TextView dialogSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBtn == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other view type throws ClassCastException
      // here.
      return new FragmentHowToUseDialogBinding((RelativeLayout) rootView, dialogHowBtn,
          dialogSkipBtn);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
