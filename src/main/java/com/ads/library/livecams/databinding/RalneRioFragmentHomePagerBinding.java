/*
 * Binds the home pager layout, exposing three radio buttons, a RadioGroup and a ViewPager2 as
 * final fields. bind looks them up in a fixed order, category, explore, favorite, home_pager,
 * tabs, and stops at the first one missing, so the error names exactly one view even if several
 * are absent. Only after all five are found does it call the private constructor, the sole place
 * the fields are set. Both inflate overloads finish in bind.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.library.livecams.R;

public final class RalneRioFragmentHomePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton category;

  @NonNull
  public final AppCompatRadioButton explore;

  @NonNull
  public final AppCompatRadioButton favorite;

  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final RadioGroup tabs;

  private RalneRioFragmentHomePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton category, @NonNull AppCompatRadioButton explore,
      @NonNull AppCompatRadioButton favorite, @NonNull ViewPager2 homePager,
      @NonNull RadioGroup tabs) {
    this.rootView = rootView;
    this.category = category;
    this.explore = explore;
    this.favorite = favorite;
    this.homePager = homePager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioFragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioFragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters; the returned view is the
    // ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.live_cams_fragment_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioFragmentHomePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup; for example, if favorite and tabs are both missing, the
    // break happens at favorite and id holds R.id.favorite.
    missingId: {
      id = R.id.category;
      AppCompatRadioButton category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.explore;
      AppCompatRadioButton explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatRadioButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.home_pager;
      ViewPager2 homePager = ViewBindings.findChildViewById(rootView, id);
      if (homePager == null) {
        break missingId;
      }

      id = R.id.tabs;
      RadioGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The radio buttons are looked up under rootView independently of tabs, so this binding does
      // not check that they sit inside that RadioGroup.
      return new RalneRioFragmentHomePagerBinding((ConstraintLayout) rootView, category, explore,
          favorite, homePager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
