/*
 * Binds the saved places layout. inflate builds the tree from its resource and passes the root to
 * bind, which looks up the back image, empty-state card, toolbar, recycler, switcher and title by
 * ID. The content layout field is the root itself. If a lookup fails, bind throws naming that ID;
 * otherwise all views go to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class SavedPlacesBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView imgBack;

  @NonNull public final MaterialCardView layoutEmpty;

  /**
   * Found by ID as a child, while layoutContent below is not a child at all.
   */
  @NonNull public final ConstraintLayout layoutToolbar;

  /**
   * The root ConstraintLayout itself, so it and rootView refer to the same object.
   */
  @NonNull public final ConstraintLayout layoutContent;

  @NonNull public final RecyclerView recycler;

  @NonNull public final ViewSwitcher switcher;

  @NonNull public final TextView txtTitle;

  public SavedPlacesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull MaterialCardView layoutEmpty,
      @NonNull ConstraintLayout layoutToolbar,
      @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView recycler,
      @NonNull ViewSwitcher switcher,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutToolbar = layoutToolbar;
    this.layoutContent = layoutContent;
    this.recycler = recycler;
    this.switcher = switcher;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_saved_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlacesBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ViewIdRes.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIdRes.layout_empty;
      MaterialCardView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIdRes.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged; a non-ConstraintLayout
      // root throws here, before the later lookups can report a missing view.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = ViewIdRes.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIdRes.switcher;
      // Must be a ViewSwitcher; another view type under this ID throws ClassCastException instead
      // of being reported as missing.
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object already held in
      // layoutContent.
      return new SavedPlacesBinding((ConstraintLayout) rootView, imgBack, layoutEmpty,
          layoutToolbar, layoutContent, recycler, switcher, txtTitle);
    }
    // On any failed lookup, id holds that view's ID, and getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
