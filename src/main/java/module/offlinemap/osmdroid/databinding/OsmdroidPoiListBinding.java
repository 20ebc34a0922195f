/*
 * Holds the views of the results panel: a LinearLayout root, an image view and a RecyclerView, all
 * required. FragmentOsmdroidBinding.bind passes the included panel's root to bind here. The
 * inflate overloads do the same for a panel inflated on its own.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of osmdroid_poi_list.xml: the root and every view with an ID.
 */
public final class OsmdroidPoiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOnMap;

  @NonNull
  public final RecyclerView list;

  private OsmdroidPoiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOnMap, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.imgOnMap = imgOnMap;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsmdroidPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OsmdroidPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but the returned view stays the panel root;
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.osmdroid_poi_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsmdroidPoiListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_on_map, then list. The first miss leaves its ID in id and skips straight to
    // the throw.
    missingId: {
      id = R.id.img_on_map;
      ImageView imgOnMap = ViewBindings.findChildViewById(rootView, id);
      if (imgOnMap == null) {
        break missingId;
      }

      id = R.id.list;
      // The search stays under this panel's root, so a view with the same list ID elsewhere on the
      // screen is not picked up.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new OsmdroidPoiListBinding((LinearLayout) rootView, imgOnMap, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
