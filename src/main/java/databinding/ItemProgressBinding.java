/*
 * Binds the root LinearLayout of the updating layout to typed title, progressIndicator and percent
 * fields. Both inflate overloads end in bind, which finds the views in that order and throws with
 * the resource name of the first missing one. The root must be a LinearLayout, or the cast in bind
 * fails.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for telbelio_list_item_update_updating: the updating page of the update dialog.
 */
public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as Material's LinearProgressIndicator, so a view of another class under
   * progress_indicator fails when the lookup result is assigned.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView percent;

  private ItemProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView percent) {
    this.rootView = rootView;
    this.title = title;
    this.progressIndicator = progressIndicator;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams during inflation; attaching is a separate
    // step that runs only on request.
    View root = inflater.inflate(R.layout.telbelio_list_item_update_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.title;
      // Each lookup sets id first, so a null result carries the right id to the error.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // All three views were found; the root is cast to LinearLayout here.
      return new ItemProgressBinding((LinearLayout) rootView, title, progressIndicator, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking percent throws with percent's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
