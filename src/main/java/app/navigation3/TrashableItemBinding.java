/*
 * Binds a removable list row: latitude and longitude texts and a trash icon inside a LinearLayout
 * root. bind resolves the three views by id in that order and stops at the first one missing,
 * throwing with its resource name. A binding is built only when all three exist, so every public
 * field is non-null.
 */
package app.navigation3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import navigationmodule.R;

/**
 * View binding of navigation_module_layout_item_trashable.xml: the root and every view with an ID.
 */
public final class TrashableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final ImageView imgTrash;

  private TrashableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView latitude, @NonNull TextView longitude, @NonNull ImageView imgTrash) {
    this.rootView = rootView;
    this.latitude = latitude;
    this.longitude = longitude;
    this.imgTrash = imgTrash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are separate steps, so bind also runs the same lookups on views
    // inflated elsewhere.
    View root = inflater.inflate(R.layout.navigation_module_layout_item_trashable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashableItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still identifies the view that was
    // not found. For example, if latitude and longitude exist but img_trash does not, the message
    // ends in id/img_trash.
    missingId: {
      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout.
      return new TrashableItemBinding((LinearLayout) rootView, latitude, longitude, imgTrash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
