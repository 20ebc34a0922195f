/*
 * Binds the main radar layout, a RelativeLayout root holding one fragment container found by ID.
 * Either inflate overload builds the tree and passes the root to bind, which returns the binding
 * or throws naming the missing container ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class RadarMainBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  /**
   * The container that hosts the screen's fragments; the binding only exposes it and does no
   * fragment work itself.
   */
  @NonNull public final FragmentContainerView navHostFragmentContainer;

  public RadarMainBinding(
      @NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflater has nothing to build layout params from, so
    // the root's own layout attributes are not applied; this form fits a root used as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params apply, and attaching is done by addView only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.activity_radar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarMainBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ViewIdRes.nav_host_fragment_container;
      // The single required child; a view with this ID that is not a FragmentContainerView throws
      // ClassCastException on assignment.
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new RadarMainBinding((RelativeLayout) rootView, navHostFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
