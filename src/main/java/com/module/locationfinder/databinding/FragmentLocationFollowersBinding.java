/*
 * Binds the followers layout, whose RelativeLayout root holds two request buttons, a RecyclerView
 * and an included empty-state section exposed as its own nested binding. bind resolves the
 * children in order, hands the empty-state view to ContactEmptyDatasetBinding.bind, and throws
 * naming the first id it cannot find; the inflate overloads only produce the root view and
 * delegate to bind.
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

public final class FragmentLocationFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRequestWaiting;

  @NonNull
  public final AppCompatButton btnSendRequest;

  /**
   * Holds a nested binding rather than the raw view, so the empty-state children are reached
   * through its fields.
   */
  @NonNull
  public final ContactEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RecyclerView following;

  private FragmentLocationFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRequestWaiting, @NonNull AppCompatButton btnSendRequest,
      @NonNull ContactEmptyDatasetBinding emptyDataParent, @NonNull RecyclerView following) {
    this.rootView = rootView;
    this.btnRequestWaiting = btnRequestWaiting;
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
  public static FragmentLocationFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. With
    // attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_location_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFollowersBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_request_waiting;
      AppCompatButton btnRequestWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWaiting == null) {
        break missingId;
      }

      id = R.id.btn_send_request;
      AppCompatButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.empty_data_parent;
      // Looked up as a plain View first, so a missing section is reported through the same
      // missing-id path as the other children.
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      // Runs before following is looked up. An exception thrown inside this call propagates as is,
      // without the missing-id message.
      ContactEmptyDatasetBinding binding_emptyDataParent = ContactEmptyDatasetBinding.bind(emptyDataParent);

      id = R.id.following;
      RecyclerView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      return new FragmentLocationFollowersBinding((RelativeLayout) rootView, btnRequestWaiting,
          btnSendRequest, binding_emptyDataParent, following);
    }
    // id is the first failed lookup among btn_request_waiting, btn_send_request,
    // empty_data_parent, following. A layout missing only following reaches here after the nested
    // bind has already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
