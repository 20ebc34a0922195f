/*
 * Binds the request-list layout, which holds a button, a RecyclerView and an included empty-state
 * layout. bind finds the button, then the included root, which it wraps through
 * RequestEmptyDatasetBinding.bind, then the list. The first missing view aborts with a
 * NullPointerException naming its resource.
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

public final class FragmentRequestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSendRequest;

  /**
   * Holds a nested binding rather than a view; the included layout's root is reached through
   * emptyDataParent.getRoot().
   */
  @NonNull
  public final RequestEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RecyclerView following;

  private FragmentRequestListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSendRequest, @NonNull RequestEmptyDatasetBinding emptyDataParent,
      @NonNull RecyclerView following) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.emptyDataParent = emptyDataParent;
    this.following = following;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get LayoutParams while inflate still returns
    // the inflated view. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the resource of the view being checked, so a break reports the first absent
    // one.
    missingId: {
      id = R.id.btn_send_request;
      AppCompatButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.empty_data_parent;
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      // The nested bind runs before following is checked. A missing imageView2 or title inside the
      // included layout therefore throws that binding's own error first, and the included root
      // must be a ConstraintLayout.
      RequestEmptyDatasetBinding binding_emptyDataParent = RequestEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.following;
      RecyclerView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRequestListBinding((RelativeLayout) rootView, btnSendRequest,
          binding_emptyDataParent, following);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
