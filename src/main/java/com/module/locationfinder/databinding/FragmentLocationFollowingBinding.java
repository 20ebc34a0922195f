/*
 * Binds the following layout: a waiting-request button, an included empty-state section wrapped as
 * a nested ContactEmptyDatasetBinding, and a RecyclerView, under a RelativeLayout root. The
 * inflate overloads produce the root and pass it to bind, which resolves children in a fixed order
 * and throws naming the first missing id.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class FragmentLocationFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestWaiting;

  @NonNull
  public final ContactEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RecyclerView following;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument.
   */
  private FragmentLocationFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRequestWaiting,
      @NonNull ContactEmptyDatasetBinding emptyDataParent, @NonNull RecyclerView following) {
    this.rootView = rootView;
    this.btnRequestWaiting = btnRequestWaiting;
    this.emptyDataParent = emptyDataParent;
    this.following = following;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added here,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_location_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFollowingBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_request_waiting;
      AppCompatButton btnRequestWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWaiting == null) {
        break missingId;
      }

      id = R.id.empty_data_parent;
      // Fetched as a plain View and wrapped in its own binding below, so the field exposes the
      // section's inner views rather than the container.
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      ContactEmptyDatasetBinding binding_emptyDataParent = ContactEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.following;
      RecyclerView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentLocationFollowingBinding((RelativeLayout) rootView, btnRequestWaiting,
          binding_emptyDataParent, following);
    }
    // Checks run btn_request_waiting, empty_data_parent, following. With the empty section absent,
    // the message names empty_data_parent and the nested bind never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
