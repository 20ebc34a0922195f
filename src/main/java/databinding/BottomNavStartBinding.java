/*
 * Gives typed access to the bottom_nav_start layout: its root LinearLayout and its btn_start
 * button. The binding comes either from fresh inflation or from an existing view passed to bind.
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
import radar.R;

public final class BottomNavStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  private BottomNavStartBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams; the root is added to it next, and only on
    // request.
    View root = inflater.inflate(R.layout.bottom_nav_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start;
      // Looks only among the descendants of rootView; a null result sends control to the error
      // with btn_start's id.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomNavStartBinding((LinearLayout) rootView, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
