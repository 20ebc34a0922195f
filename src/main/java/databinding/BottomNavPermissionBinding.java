/*
 * Gives typed access to the bottom_nav_permission layout: its root LinearLayout and the btn_allow
 * and btn_skip buttons. A caller can inflate the layout or wrap a view already inflated from it.
 * Both paths end in bind, which fails with the name of the first view it cannot find.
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

public final class BottomNavPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final AppCompatButton btnSkip;

  private BottomNavPermissionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAllow, @NonNull AppCompatButton btnSkip) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams. The
    // root is added to the parent only when the caller asks.
    View root = inflater.inflate(R.layout.bottom_nav_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_allow;
      // Searches only the root's descendants. id is set before each lookup so that the error below
      // names the missing view.
      AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The layout's root is cast to LinearLayout; a view of any other type throws here.
      return new BottomNavPermissionBinding((LinearLayout) rootView, btnAllow, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with no btn_skip throws a message ending in that view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
