/*
 * Wraps the layout's root LinearLayout and gives typed image, title and button fields. Both
 * inflate overloads end in bind, which looks up the three views in that order and throws with the
 * resource name of the first missing one, so the layout and this class must keep the same IDs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for telbelio_list_item_update_has_update: the has-update page of the update dialog.
 */
public final class ItemHasUpdateBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button button;

  private ItemHasUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull Button button) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get its LayoutParams, but not attached here; attachToParent
    // adds it afterwards.
    View root = inflater.inflate(R.layout.telbelio_list_item_update_has_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.image;
      // Only the descendants of rootView are searched, not rootView itself.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ItemHasUpdateBinding((LinearLayout) rootView, image, title, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the button view throws with the button's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
