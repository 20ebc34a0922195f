/*
 * Gives typed access to the navigation_module_add_more_fragment layout: a LinearLayout root and
 * seven views with IDs, among them the location_name text field, the switcher and the rv list.
 * Callers inflate the layout, optionally into a parent, or bind a view already inflated from it.
 * Both paths end in bind, which resolves the seven views in a fixed order and throws with the
 * resource name of the first missing one.
 */
package databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_add_more_fragment.xml: the root and every view with an ID.
 */
public final class NavigationModuleAddMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText locationName;

  @NonNull
  public final TextView saveToPlace;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout addPlaceLayout;

  /**
   * A ViewSwitcher holds up to two children and shows one of them at a time.
   */
  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView noPlaceSavedYetWarning;

  /**
   * The binding only finds this RecyclerView; the caller has to set its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rv;

  private NavigationModuleAddMoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText locationName, @NonNull TextView saveToPlace, @NonNull ImageView btnSearch, @NonNull LinearLayout addPlaceLayout, @NonNull ViewSwitcher switcher, @NonNull TextView noPlaceSavedYetWarning, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.saveToPlace = saveToPlace;
    this.btnSearch = btnSearch;
    this.addPlaceLayout = addPlaceLayout;
    this.switcher = switcher;
    this.noPlaceSavedYetWarning = noPlaceSavedYetWarning;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleAddMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleAddMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its LayoutParams but not attached; attaching is the next
    // step and runs only on request.
    View root = inflater.inflate(R.layout.navigation_module_add_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleAddMoreFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so leaving the block reports exactly that view.
    int id;
    missingId: {
      id = R.id.location_name;
      // Searches the descendants of rootView only, not rootView itself.
      EditText locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.save_to_place;
      TextView saveToPlace = ViewBindings.findChildViewById(rootView, id);
      if (saveToPlace == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.add_place_layout;
      LinearLayout addPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      // For example, if switcher and rv are both absent, the error names switcher, because its
      // lookup runs first.
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.no_place_saved_yet_warning;
      TextView noPlaceSavedYetWarning = ViewBindings.findChildViewById(rootView, id);
      if (noPlaceSavedYetWarning == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout throws a
      // ClassCastException.
      return new NavigationModuleAddMoreFragmentBinding((LinearLayout) rootView, locationName, saveToPlace, btnSearch, addPlaceLayout, switcher, noPlaceSavedYetWarning, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/name form of the missing view's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
