/*
 * Gives typed access to the navigation_module_car_park_fragment layout: a LinearLayout root, the
 * btn_back image and the layout_ads container. Inflating, with or without a parent, and binding an
 * existing view all go through bind. bind throws with the name of the first of the two views it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_car_park_fragment.xml: the root and every view with an ID.
 */
public final class NavigationModuleCarParkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A LinearLayout container found under layout_ads; the binding adds nothing to it.
   */
  @NonNull
  public final LinearLayout layoutAds;

  private NavigationModuleCarParkFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleCarParkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, and its layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleCarParkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added to it next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_module_car_park_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleCarParkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      // Searches only below rootView; a null result ends the block with id still set to btn_back.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout, or this cast throws.
      return new NavigationModuleCarParkFragmentBinding((LinearLayout) rootView, btnBack, layoutAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing layout_ads throws with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
