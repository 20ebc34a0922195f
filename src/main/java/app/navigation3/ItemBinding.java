/*
 * Binds the place list item: a LinearLayout root holding a title text and a coordinates text. The
 * inflate overloads produce the root, and bind resolves the two TextViews by id in order. The
 * binding is built only once both are found.
 */
package app.navigation3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import navigationmodule.R;

/**
 * View binding of navigation_module_layout_item_place.xml: the root and every view with an ID.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titlePlace;

  @NonNull
  public final TextView coordinates;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titlePlace, @NonNull TextView coordinates) {
    this.rootView = rootView;
    this.titlePlace = titlePlace;
    this.coordinates = coordinates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_module_layout_item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block. Each failed lookup breaks out with id still set to the view it was looking
    // for, so the single error path below reports the first missing view. If both views are
    // missing, only title_place is named.
    missingId: {
      id = R.id.title_place;
      TextView titlePlace = ViewBindings.findChildViewById(rootView, id);
      if (titlePlace == null) {
        break missingId;
      }

      id = R.id.coordinates;
      TextView coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // hold.
      return new ItemBinding((LinearLayout) rootView, titlePlace, coordinates);
    }
    // getResourceName gives the full name, such as package:id/coordinates, and that becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
