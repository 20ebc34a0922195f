/*
 * Binds the HUD pager layout. inflate builds it from Layouts.hupd_fragment_hud_pager and can
 * attach it to the parent; bind then looks up the tab layout and the ViewPager2 by ID and wraps
 * them, together with the root cast to RelativeLayout, in one binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import hud.Layouts;
import hud.ViewIds;

public final class HudPagerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TabLayout intoTabLayout;

  public final ViewPager2 viewPager;

  public HudPagerBinding(RelativeLayout rootView, TabLayout intoTabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.intoTabLayout = intoTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HudPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true; in
    // that case a null parent makes addView fail.
    View root = inflater.inflate(Layouts.hupd_fragment_hud_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HudPagerBinding bind(View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress; into_tab_layout is checked before view_pager, so if both
    // are missing the error names into_tab_layout.
    missingId: {
      id = ViewIds.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HudPagerBinding((RelativeLayout) rootView, intoTabLayout, viewPager);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
