/*
 * Holds typed references to the main activity layout's root LinearLayout, its
 * FragmentContainerView and its ads LinearLayout. inflate creates the view tree and bind resolves
 * each ID, so a caller gets either a binding with every field set or an exception naming the
 * missing view. The base activity can use this class as its binding type, setting getRoot() as the
 * content view.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_navigation_main_activity.xml: the root and every view with an ID.
 */
public final class NavigationModuleNavigationMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from nav_host_fragment_navigation, so the field name and the layout ID differ.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearLayout layoutAds;

  /**
   * Private; instances come only from bind after every view has been found.
   */
  private NavigationModuleNavigationMainActivityBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragment, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleNavigationMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleNavigationMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams without attaching it. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.navigation_module_navigation_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleNavigationMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The host container is checked first. If both views are missing, the exception names
      // nav_host_fragment_navigation.
      id = R.id.nav_host_fragment_navigation;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      // layout_ads is looked up only under this root, so the same ID name in other layouts does
      // not interfere.
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NavigationModuleNavigationMainActivityBinding((LinearLayout) rootView, navHostFragment, layoutAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
