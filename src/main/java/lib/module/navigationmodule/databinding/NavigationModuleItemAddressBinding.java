/*
 * Holds typed references to the address item layout's root LinearLayout, its trash ImageView and
 * its two TextViews. Both inflate overloads end in bind. bind looks up each ID under the root and
 * either returns a binding with every field set or throws, naming the first view it could not
 * find.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_item_address.xml: the root and every view with an ID.
 */
public final class NavigationModuleItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTrash;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private NavigationModuleItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTrash, @NonNull TextView txtAddress, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTrash = imgTrash;
    this.txtAddress = txtAddress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams from it, while attaching is left to the
    // explicit addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_module_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id still holds the ID that failed.
    // For example, if txt_address is absent, the exception names txt_address and txt_title is
    // never searched.
    missingId: {
      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NavigationModuleItemAddressBinding((LinearLayout) rootView, imgTrash, txtAddress, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
