/*
 * Binds the our_apps_banner merge layout, whose views have no root of their own. inflate adds the
 * merged children, including a ViewPager2, directly into the caller's parent. bind then searches
 * that parent for the pager and keeps the parent as the root, so getRoot returns the caller's own
 * container rather than a new view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvorix.trip.speedometer.R;

/**
 * Binding for our_apps_banner, a merge layout: its views are added to the given parent, which is
 * the root.
 */
public final class OurAppsBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pager;

  private OurAppsBannerBinding(@NonNull View rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OurAppsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot inflate without a parent, so a null parent fails here with the message
    // "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.our_apps_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static OurAppsBannerBinding bind(@NonNull View rootView) {
    // Only the pager is required; if it is absent the error below names its resource.
    int id = R.id.pager;
    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OurAppsBannerBinding(rootView, pager);
  }
}
