/*
 * Holds the views of one recent-search row: a LinearLayout root and one required text view. The
 * inflate overloads inflate the row and end in bind. bind builds the binding only when the text
 * view is found and otherwise throws a NullPointerException naming its ID.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of offline_maps_layout_item_recent_searches.xml: the root and every view with an ID.
 */
public final class OfflineMapsLayoutItemRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt;

  private OfflineMapsLayoutItemRecentSearchesBinding(@NonNull LinearLayout rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapsLayoutItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMapsLayoutItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching, so the row root comes back and not
    // the parent.
    View root = inflater.inflate(R.layout.offline_maps_layout_item_recent_searches, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapsLayoutItemRecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out here to the throw, with id holding R.id.txt.
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new OfflineMapsLayoutItemRecentSearchesBinding((LinearLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
