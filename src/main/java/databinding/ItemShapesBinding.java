/*
 * Binds the root LinearLayout of the loading layout to typed title, subtitle and shapes fields. A
 * caller can inflate the layout, optionally under a parent, or wrap an existing view. bind
 * resolves the three views in order and throws with the resource name of the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for telbelio_list_item_update_loading: the checking page of the update dialog, with its dots.
 */
public final class ItemShapesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * A LinearLayout container; the binding only finds it and sets up none of its children.
   */
  @NonNull
  public final LinearLayout shapes;

  private ItemShapesBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout shapes) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.shapes = shapes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is detached, and its root layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent; the root is added to the parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.telbelio_list_item_update_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.title;
      // Searches only below rootView; id always holds the view being looked up, so the error
      // reports that view.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.shapes;
      LinearLayout shapes = ViewBindings.findChildViewById(rootView, id);
      if (shapes == null) {
        break missingId;
      }

      // Reached only when title, subtitle and shapes were all found.
      return new ItemShapesBinding((LinearLayout) rootView, title, subtitle, shapes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both subtitle and shapes are absent, the message names subtitle, because its
    // lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
