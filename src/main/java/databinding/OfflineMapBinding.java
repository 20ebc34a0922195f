/*
 * Connects the offline_map layout to typed fields: a LinearLayout root holding a
 * FragmentContainerView for navigation and a LinearLayout for ads. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent if asked, then pass the root to bind. bind
 * looks up each required child by ID and builds the instance through the private constructor. A
 * missing child stops bind with a NullPointerException naming the resource, so the XML and these
 * fields must change together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of offline_map.xml: the root and every view with an ID.
 */
public final class OfflineMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final LinearLayout layoutAds;

  private OfflineMapBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragmentActivityMain, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root takes no layout params from a container; the caller
    // attaches it itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_map, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; inflating with attach false and adding here
      // gives the root the parent's layout params first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      return new OfflineMapBinding((LinearLayout) rootView, navHostFragmentActivityMain, layoutAds);
    }
    // id still holds the last ID tried, so after a break it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
