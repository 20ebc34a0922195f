/*
 * Ties the history layout to typed fields: a back ImageView, the RecyclerView of entries and an
 * included empty-state view, bound as its own HistoryEmptyLayoutBinding, under a LinearLayout
 * root. Both inflate methods end in bind, and bind is the only way to build an instance, so all
 * three fields are set once one exists. The first missing id aborts binding with an exception that
 * names it.
 */
package viewbinding;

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
import com.zalvorix.trip.speedometer.databinding.HistoryEmptyLayoutBinding;
import radar.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HistoryEmptyLayoutBinding emptyEntryLayout;

  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBack, @NonNull RecyclerView recyclerView, @NonNull HistoryEmptyLayoutBinding emptyEntryLayout) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerView = recyclerView;
    this.emptyEntryLayout = emptyEntryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; addView below attaches
    // it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first absent view; e.g.
    // with no recycler_view the second check breaks and empty_entry_layout is never searched for.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_entry_layout;
      View emptyEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyEntryLayout == null) {
        break missingId;
      }
      // The included view becomes the root of its own binding; the field keeps that binding, not
      // the View.
      HistoryEmptyLayoutBinding binding_emptyEntryLayout = HistoryEmptyLayoutBinding.bind(emptyEntryLayout);

      // The cast requires the root to be a LinearLayout; any other view class throws
      // ClassCastException.
      return new HistoryBinding((LinearLayout) rootView, buttonBack, recyclerView, binding_emptyEntryLayout);
    }
    // getResourceName turns the id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
