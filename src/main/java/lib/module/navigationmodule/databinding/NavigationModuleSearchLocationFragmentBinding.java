/*
 * Holds typed references to the search location screen's root LinearLayout and seventeen
 * descendants. These include an EditText, two ViewSwitchers, two RecyclerViews, a MaterialButton,
 * a MaterialCardView and several LinearLayouts and TextViews. inflate builds the tree from the
 * layout and hands the root to bind. bind checks the seventeen IDs one by one and constructs the
 * binding only when all are present. Otherwise it throws, naming the first missing ID.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_search_location_fragment.xml: the root and every view with an ID.
 */
public final class NavigationModuleSearchLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only its ConstraintLayout type is checked, when the lookup result is assigned in bind.
   */
  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvSelectionHint;

  /**
   * Bound from et_type_a_location. Field names here follow the layout IDs converted to camel case.
   */
  @NonNull
  public final EditText etTypeALocation;

  /**
   * A MaterialCardView, not a Button. Code that needs a Button-specific API must go through
   * btnLocate instead.
   */
  @NonNull
  public final MaterialCardView btnAddMore;

  @NonNull
  public final TextView btnTxtViewAll;

  /**
   * One of two ViewSwitchers in this binding, each resolved by its own ID. They are independent
   * fields, and bind does not relate them.
   */
  @NonNull
  public final ViewSwitcher switcherLocation;

  @NonNull
  public final MaterialButton btnLocate;

  @NonNull
  public final LinearLayout layoutLocating;

  @NonNull
  public final LinearLayout layoutResults;

  /**
   * Like rvRecentSearches, a RecyclerView without an adapter. Whoever uses this binding has to
   * attach adapters to both before they show items.
   */
  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final LinearLayout layoutRecent;

  @NonNull
  public final TextView txtDeleteRecentSearches;

  @NonNull
  public final ViewSwitcher switcherRecent;

  @NonNull
  public final TextView txtNoRecentSearches;

  @NonNull
  public final RecyclerView rvRecentSearches;

  /**
   * The same ID name appears in the main activity and trip summary layouts. Each binding searches
   * only its own root, so the names do not clash.
   */
  @NonNull
  public final LinearLayout layoutAds;

  /**
   * Private, and only bind calls it. The argument order must match the field list, or views end up
   * in the wrong fields even though every one is non-null.
   */
  private NavigationModuleSearchLocationFragmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutCancel, @NonNull ImageView btnCancel, @NonNull TextView tvSelectionHint, @NonNull EditText etTypeALocation, @NonNull MaterialCardView btnAddMore, @NonNull TextView btnTxtViewAll, @NonNull ViewSwitcher switcherLocation, @NonNull MaterialButton btnLocate, @NonNull LinearLayout layoutLocating, @NonNull LinearLayout layoutResults, @NonNull RecyclerView rvSearchResults, @NonNull LinearLayout layoutRecent, @NonNull TextView txtDeleteRecentSearches, @NonNull ViewSwitcher switcherRecent, @NonNull TextView txtNoRecentSearches, @NonNull RecyclerView rvRecentSearches, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.btnCancel = btnCancel;
    this.tvSelectionHint = tvSelectionHint;
    this.etTypeALocation = etTypeALocation;
    this.btnAddMore = btnAddMore;
    this.btnTxtViewAll = btnTxtViewAll;
    this.switcherLocation = switcherLocation;
    this.btnLocate = btnLocate;
    this.layoutLocating = layoutLocating;
    this.layoutResults = layoutResults;
    this.rvSearchResults = rvSearchResults;
    this.layoutRecent = layoutRecent;
    this.txtDeleteRecentSearches = txtDeleteRecentSearches;
    this.switcherRecent = switcherRecent;
    this.txtNoRecentSearches = txtNoRecentSearches;
    this.rvRecentSearches = rvRecentSearches;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleSearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleSearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation_module_search_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleSearchLocationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom through the layout's IDs. The first null ends the block, so
      // later IDs are never searched, and the error names the earliest missing one.
      id = R.id.layout_cancel;
      ConstraintLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_selection_hint;
      TextView tvSelectionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionHint == null) {
        break missingId;
      }

      id = R.id.et_type_a_location;
      // If et_type_a_location is absent, id still equals it at the break, so the message names
      // that ID even when later views are present.
      EditText etTypeALocation = ViewBindings.findChildViewById(rootView, id);
      if (etTypeALocation == null) {
        break missingId;
      }

      id = R.id.btn_add_more;
      MaterialCardView btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_txt_view_all;
      TextView btnTxtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtViewAll == null) {
        break missingId;
      }

      id = R.id.switcher_location;
      // Each ViewSwitcher is found by its own ID, so a tree with only switcher_recent still fails
      // here on switcher_location.
      ViewSwitcher switcherLocation = ViewBindings.findChildViewById(rootView, id);
      if (switcherLocation == null) {
        break missingId;
      }

      id = R.id.btn_locate;
      MaterialButton btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.layout_locating;
      LinearLayout layoutLocating = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocating == null) {
        break missingId;
      }

      id = R.id.layout_results;
      LinearLayout layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // layout_recent is checked before the views that follow it. findChildViewById matches any
      // descendant of the root, not only direct children.
      id = R.id.layout_recent;
      LinearLayout layoutRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.txt_delete_recent_searches;
      TextView txtDeleteRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteRecentSearches == null) {
        break missingId;
      }

      id = R.id.switcher_recent;
      ViewSwitcher switcherRecent = ViewBindings.findChildViewById(rootView, id);
      if (switcherRecent == null) {
        break missingId;
      }

      id = R.id.txt_no_recent_searches;
      TextView txtNoRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecentSearches == null) {
        break missingId;
      }

      id = R.id.rv_recent_searches;
      RecyclerView rvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearches == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      // The last lookup. Only after it succeeds is the binding constructed.
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // after all seventeen lookups have passed.
      return new NavigationModuleSearchLocationFragmentBinding((LinearLayout) rootView, layoutCancel, btnCancel, tvSelectionHint, etTypeALocation, btnAddMore, btnTxtViewAll, switcherLocation, btnLocate, layoutLocating, layoutResults, rvSearchResults, layoutRecent, txtDeleteRecentSearches, switcherRecent, txtNoRecentSearches, rvRecentSearches, layoutAds);
    }
    // getResourceName turns the failed int id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
