/*
 * Holds typed references to the address row layout's root LinearLayout and its two TextViews. Both
 * inflate overloads lead to bind. bind verifies both IDs in order and fails with a
 * NullPointerException naming the first one it cannot find under the root.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_layout_item_address.xml: the root and every view with an ID.
 */
public final class NavigationModuleLayoutItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressName;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private NavigationModuleLayoutItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAddress, @NonNull TextView txtAddressName) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtAddressName = txtAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleLayoutItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleLayoutItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from that parent.
    // attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_module_layout_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleLayoutItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_address;
      // findChildViewById searches only the root's descendants and returns the first match in
      // child order. An ID set on the root view itself is not found here.
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_name;
      TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or this cast
      // fails.
      return new NavigationModuleLayoutItemAddressBinding((LinearLayout) rootView, txtAddress, txtAddressName);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
