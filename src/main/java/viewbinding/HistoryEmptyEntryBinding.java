package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import radar.R;

public final class HistoryEmptyEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmptyHistory;

  private HistoryEmptyEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEmptyHistory) {
    this.rootView = rootView;
    this.txtEmptyHistory = txtEmptyHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryEmptyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryEmptyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryEmptyEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_empty_history;
      TextView txtEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyHistory == null) {
        break missingId;
      }

      return new HistoryEmptyEntryBinding((LinearLayout) rootView, txtEmptyHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
