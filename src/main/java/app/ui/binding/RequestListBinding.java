/*
 * Binds the request-list layout, LayoutIds.fragment_request_list, exposing a send button, a nested
 * RequestEmptyDatasetBinding for the empty-data area, and a RecyclerView named following. inflate
 * builds the layout, attaches it if asked, and then calls bind. bind checks the three child IDs in
 * order, builds the nested binding as soon as its root is found, and throws, naming the first
 * missing ID.
 */
package app.ui.binding;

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

import com.module.locationfinder.databinding.RequestEmptyDatasetBinding;

import locationfinder.support.LayoutIds;
import locationfinder.support.ViewIds;

/**
 * A portal between {@link LayoutIds} and the Java space.
 * <p>
 * Views will be assigned non-null values.
 */
public final class RequestListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSendRequest;

  @NonNull
  public final RequestEmptyDatasetBinding emptyDataParent;

  @NonNull
  public final RecyclerView following;

  public RequestListBinding(@NonNull RelativeLayout rootView,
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
  public static RequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives root layout parameters only; the attach happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = ViewIds.btn_send_request;
      AppCompatButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      // Taken as a plain View; only the binding built from it is stored.
      id = ViewIds.empty_data_parent;
      View emptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataParent == null) {
        break missingId;
      }
      // RequestEmptyDatasetBinding.bind runs before following is looked up.
      RequestEmptyDatasetBinding binding_emptyDataParent = RequestEmptyDatasetBinding.bind(emptyDataParent);

      // following is looked up last, so an exception from the nested bind above ends the method
      // before this lookup runs.
      id = ViewIds.following;
      RecyclerView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      // The RelativeLayout cast of rootView happens only here, after all three lookups.
      return new RequestListBinding((RelativeLayout) rootView, btnSendRequest,
          binding_emptyDataParent, following);
    }
    // id names whichever of btn_send_request, empty_data_parent or following broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
