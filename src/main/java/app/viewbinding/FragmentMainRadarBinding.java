/*
 * Binds the radar_fragment_main_radar layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds each required child by id and wraps the four included layouts in
 * their own bindings. The first view not found stops the search and throws with its resource name.
 * The RelativeLayout root comes back from getRoot, and nothing else is kept.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import radar.R;

public final class FragmentMainRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMapBg;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final DistanceUnitBinding includeFirstFragment;

  @NonNull
  public final PopupLaterBinding includeLaterPopup;

  @NonNull
  public final LocationPermissionBinding includeLocation;

  @NonNull
  public final PopupConfirmBinding includeWelcome;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final TextView txtStartInfo;

  /**
   * Private, and bind calls it only after every lookup has found its view, so no field of a built
   * binding is null.
   */
  private FragmentMainRadarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnStart, @NonNull ImageView imgHistory, @NonNull ImageView imgMapBg, @NonNull ImageView imgStart, @NonNull DistanceUnitBinding includeFirstFragment, @NonNull PopupLaterBinding includeLaterPopup, @NonNull LocationPermissionBinding includeLocation, @NonNull PopupConfirmBinding includeWelcome, @NonNull LinearLayout nativeBigLayout, @NonNull TextView txtStartInfo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgHistory = imgHistory;
    this.imgMapBg = imgMapBg;
    this.imgStart = imgStart;
    this.includeFirstFragment = includeFirstFragment;
    this.includeLaterPopup = includeLaterPopup;
    this.includeLocation = includeLocation;
    this.includeWelcome = includeWelcome;
    this.nativeBigLayout = nativeBigLayout;
    this.txtStartInfo = txtStartInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back rather than the parent; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.radar_fragment_main_radar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRadarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_start;
      // findChildViewById searches below the root, not the root itself; a view under this id of
      // another class throws ClassCastException instead of the missing-view error.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_map_bg;
      ImageView imgMapBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMapBg == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.include_first_fragment;
      View includeFirstFragment = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstFragment == null) {
        break missingId;
      }
      // An include's id names the included layout's root, so that view is handed to the included
      // binding to find its own children.
      DistanceUnitBinding binding_includeFirstFragment = DistanceUnitBinding.bind(includeFirstFragment);

      id = R.id.include_later_popup;
      View includeLaterPopup = ViewBindings.findChildViewById(rootView, id);
      if (includeLaterPopup == null) {
        break missingId;
      }
      PopupLaterBinding binding_includeLaterPopup = PopupLaterBinding.bind(includeLaterPopup);

      id = R.id.include_location;
      View includeLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation == null) {
        break missingId;
      }
      LocationPermissionBinding binding_includeLocation = LocationPermissionBinding.bind(includeLocation);

      id = R.id.include_welcome;
      View includeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (includeWelcome == null) {
        break missingId;
      }
      PopupConfirmBinding binding_includeWelcome = PopupConfirmBinding.bind(includeWelcome);

      id = R.id.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.txt_start_info;
      TextView txtStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStartInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentMainRadarBinding((RelativeLayout) rootView, btnStart, imgHistory, imgMapBg, imgStart, binding_includeFirstFragment, binding_includeLaterPopup, binding_includeLocation, binding_includeWelcome, nativeBigLayout, txtStartInfo);
    }
    // getResourceName gives the full package:id/entry form, so the message names the missing view,
    // e.g. ending in id/img_start when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
