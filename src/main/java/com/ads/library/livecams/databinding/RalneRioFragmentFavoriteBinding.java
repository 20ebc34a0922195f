/*
 * Binds the favorite fragment layout, exposing a RecyclerView named categories and a title text
 * view. The lookup order in bind is categories before title, so when both are absent the exception
 * reports categories. Every path to an instance, through inflate or bind, reaches the private
 * constructor only after both lookups succeed.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;

public final class RalneRioFragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final AppCompatTextView title;

  private RalneRioFragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categories, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.categories = categories;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent is used for layout parameters and the
   * root stays detached.
   */
  @NonNull
  public static RalneRioFragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioFragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_cams_fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioFragmentFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so binding a tree whose root is not a LinearLayout
      // fails here with a ClassCastException.
      return new RalneRioFragmentFavoriteBinding((LinearLayout) rootView, categories, title);
    }
    // The message joins the fixed prefix with one resource name, so only a single missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
