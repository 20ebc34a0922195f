package com.library.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.radar.R;

/**
 * View binding for layout radar_activity_main.xml
 */
public final class RadarActivityMainBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind() casts the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  private RadarActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityMain) {
    this.rootView = rootView;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates radar_activity_main.xml and binds it.
   *
   * @param inflater The LayoutInflater used to instantiate the layout.
   * @return A new fully initialized instance of the binding.
   */
  @NonNull
  public static RadarActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates radar_activity_main.xml and binds it.
   *
   * @param inflater The LayoutInflater used to instantiate the layout.
   * @param parent Optional view to be the parent of the generated hierarchy or null.
   * @param attachToParent Whether the inflated hierarchy should be added to parent; parent
   *     must then be non-null.
   * @return A new fully initialized instance of the binding.
   */
  @NonNull
  public static RadarActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() expects. The
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.radar_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view hierarchy.
   *
   * @param rootView The view hierarchy to bind to.
   * @return A new fully initialized instance of the binding.
   * @throws NullPointerException if rootView is missing a view required by the binding.
   */
  @NonNull
  public static RadarActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // If the host container is absent, the block is left early and id still names it for the
    // exception.
    missingId: {
      id = R.id.nav_host_fragment_activity_main;
      // The root itself is skipped in this search, so a root carrying this ID does not count.
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view exception.
      return new RadarActivityMainBinding((RelativeLayout) rootView, navHostFragmentActivityMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
