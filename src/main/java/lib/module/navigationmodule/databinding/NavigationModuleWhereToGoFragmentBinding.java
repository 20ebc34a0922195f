/*
 * Binds the navigation_module_where_to_go_fragment layout: a root ConstraintLayout, three material
 * buttons, a location text, three linear layouts, and two text labels. inflate builds the tree
 * from the layout resource, adds it to a parent only when asked, and always finishes by calling
 * bind. bind finds each required child by id in a fixed order and calls the private constructor
 * only when all nine are present. A missing child ends binding with a NullPointerException naming
 * its resource id.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lib.module.navigationmodule.R;

/**
 * Instances exist only through bind, so every public field refers to a real child view of the
 * root.
 */
public final class NavigationModuleWhereToGoFragmentBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the given root to that type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final MaterialButton btnAddMore;

  @NonNull
  public final MaterialButton btnHome;

  /**
   * Bound as a plain TextView, so bind accepts any view with this id whose class is TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView etTypeALocation;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView txtFastNavigation;

  @NonNull
  public final TextView txtWhereToGo;

  private NavigationModuleWhereToGoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddAddress, @NonNull MaterialButton btnAddMore,
      @NonNull MaterialButton btnHome, @NonNull TextView etTypeALocation,
      @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutOptions, @NonNull TextView txtFastNavigation,
      @NonNull TextView txtWhereToGo) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddMore = btnAddMore;
    this.btnHome = btnHome;
    this.etTypeALocation = etTypeALocation;
    this.layoutAds = layoutAds;
    this.layoutContent = layoutContent;
    this.layoutOptions = layoutOptions;
    this.txtFastNavigation = txtFastNavigation;
    this.txtWhereToGo = txtWhereToGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and leaves the root unattached.
   */
  @NonNull
  public static NavigationModuleWhereToGoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleWhereToGoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. The parent, if given,
    // is used only for layout params.
    View root = inflater.inflate(R.layout.navigation_module_where_to_go_fragment, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleWhereToGoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before looking it up. A failed lookup breaks out with that id kept
    // for the error message, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_add_address;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_add_more;
      MaterialButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_home;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.et_type_a_location;
      TextView etTypeALocation = ViewBindings.findChildViewById(rootView, id);
      if (etTypeALocation == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.txt_fast_navigation;
      TextView txtFastNavigation = ViewBindings.findChildViewById(rootView, id);
      if (txtFastNavigation == null) {
        break missingId;
      }

      id = R.id.txt_where_to_go;
      TextView txtWhereToGo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhereToGo == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new NavigationModuleWhereToGoFragmentBinding((ConstraintLayout) rootView, btnAddAddress,
          btnAddMore, btnHome, etTypeALocation, layoutAds, layoutContent, layoutOptions,
          txtFastNavigation, txtWhereToGo);
    }
    // getResourceName maps the kept id to its full resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the layout and this binding disagree. The exception is raised at bind
    // time, before any field could be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
