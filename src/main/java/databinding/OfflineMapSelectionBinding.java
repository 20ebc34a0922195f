/*
 * Connects the offline_map_selection layout to typed fields: a LinearLayout root with two
 * AppCompatButtons, one for map search and one for the map list. Either inflate overload inflates
 * the layout unattached, adds it to the parent only when attachToParent is true, and hands the
 * root to bind. bind finds both buttons by ID in order and, if both exist, builds the binding;
 * otherwise it throws a NullPointerException with the missing resource name. Callers set click
 * handlers on the public button fields after binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of offline_map_selection.xml: the root and every view with an ID.
 */
public final class OfflineMapSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton mapSearchButton;

  @NonNull
  public final AppCompatButton mapListButton;

  private OfflineMapSelectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton mapSearchButton, @NonNull AppCompatButton mapListButton) {
    this.rootView = rootView;
    this.mapSearchButton = mapSearchButton;
    this.mapListButton = mapListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMapSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_map_selection, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent; the earlier inflate
      // used parent only for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_search_button;
      AppCompatButton mapSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchButton == null) {
        break missingId;
      }

      id = R.id.map_list_button;
      AppCompatButton mapListButton = ViewBindings.findChildViewById(rootView, id);
      if (mapListButton == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; bind on any other root throws
      // ClassCastException even when both buttons are found.
      return new OfflineMapSelectionBinding((LinearLayout) rootView, mapSearchButton, mapListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
