/*
 * Binds an inflated layout's two buttons, one image and one LinearLayout to typed final fields.
 * bind looks them up in a fixed order under the given root and stops at the first one absent with
 * a NullPointerException naming its resource. Otherwise it builds the binding around the root cast
 * to RelativeLayout, which getRoot returns.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class LocationPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * Filled from custom_empty_view and treated like every other required view, so bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final ImageView customEmptyView;

  @NonNull
  public final LinearLayout llLocationContainer;

  /**
   * Assigns references directly with no checks; bind is the path that guarantees non-null views.
   */
  public LocationPermissionBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton btnAllow, @NonNull AppCompatButton btnSkip,
      @NonNull ImageView customEmptyView, @NonNull LinearLayout llLocationContainer) {
    this.root = root;
    this.btnAllow = btnAllow;
    this.btnSkip = btnSkip;
    this.customEmptyView = customEmptyView;
    this.llLocationContainer = llLocationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from this block skips the constructor, and id then holds the id of the lookup that
    // returned null; for example, it is R.id.btn_skip when btn_allow exists but btn_skip does not.
    missingId: {
      id = R.id.btn_allow;
      AppCompatButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.custom_empty_view;
      ImageView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast needs rootView itself to be a
      // RelativeLayout.
      return new LocationPermissionBinding((RelativeLayout) rootView, btnAllow, btnSkip,
          customEmptyView, llLocationContainer);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
