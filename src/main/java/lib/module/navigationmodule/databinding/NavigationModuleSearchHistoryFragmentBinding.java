/*
 * Holds typed references to the search history screen's root LinearLayout, its back ImageView, its
 * ViewSwitcher, its empty-state TextView and its RecyclerView. inflate builds the tree from the
 * layout and passes the root to bind. bind resolves the four IDs in a fixed order and throws for
 * the first one absent from the root's descendants. Every field is final and non-null once a
 * binding exists.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_search_history_fragment.xml: the root and every view with an ID.
 */
public final class NavigationModuleSearchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Assigned without a cast because findChildViewById is generic. A view of another class under
   * switcher_history would throw ClassCastException at that assignment in bind.
   */
  @NonNull
  public final ViewSwitcher switcherHistory;

  @NonNull
  public final TextView viewEmptyHistory;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Private, so the non-null guarantee on each field rests on bind's checks.
   */
  private NavigationModuleSearchHistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBack, @NonNull ViewSwitcher switcherHistory, @NonNull TextView viewEmptyHistory, @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.switcherHistory = switcherHistory;
    this.viewEmptyHistory = viewEmptyHistory;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root matching LayoutParams. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_module_search_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleSearchHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups fixes which ID the exception reports. If button_back and
      // recycler_view_history are both missing, only button_back is named.
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.switcher_history;
      ViewSwitcher switcherHistory = ViewBindings.findChildViewById(rootView, id);
      if (switcherHistory == null) {
        break missingId;
      }

      id = R.id.view_empty_history;
      TextView viewEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      // Searched from the root, not from inside switcherHistory, so it is found wherever it sits
      // in the tree.
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout or this cast fails.
      return new NavigationModuleSearchHistoryFragmentBinding((LinearLayout) rootView, buttonBack, switcherHistory, viewEmptyHistory, recyclerViewHistory);
    }
    // id holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
