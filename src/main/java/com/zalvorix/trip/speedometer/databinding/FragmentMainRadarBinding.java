/*
 * Binds the fragment_main_radar layout, with a RelativeLayout root, holding five plain views and
 * four included sub-layouts. Each include is located by its id, then handed to its own binding
 * class's bind, and that nested binding object, not the raw view, is stored in the field. As in
 * the other bindings, both inflate overloads finish in bind. Lookups run in a fixed order, and the
 * first missing id ends in a NullPointerException that names it.
 */
package com.zalvorix.trip.speedometer.databinding;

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

import com.zalvorix.trip.speedometer.R;

public final class FragmentMainRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imgMapBg;

  @NonNull
  public final ImageView imgStart;

  /**
   * Holds the binding built from the include_first_fragment subtree, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeFirstInitBinding includeFirstFragment;

  @NonNull
  public final IncludeLaterPopupBinding includeLaterPopup;

  @NonNull
  public final IncludeLocationBinding includeLocation;

  @NonNull
  public final IncludeWelcomeBinding includeWelcome;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final TextView txtStartInfo;

  /**
   * Private, so instances come only from bind, after every plain view and every include root has
   * been found.
   */
  private FragmentMainRadarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ImageView imgMapBg, @NonNull ImageView imgStart,
      @NonNull IncludeFirstInitBinding includeFirstFragment,
      @NonNull IncludeLaterPopupBinding includeLaterPopup,
      @NonNull IncludeLocationBinding includeLocation,
      @NonNull IncludeWelcomeBinding includeWelcome, @NonNull LinearLayout nativeBigLayout,
      @NonNull TextView txtStartInfo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that inflate returns the layout root. When attachToParent is
    // true, it is added manually below.
    View root = inflater.inflate(R.layout.fragment_main_radar, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRadarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id that was absent.
    int id;
    // A miss at any step jumps past the constructor to the exception, and the remaining ids are
    // not searched.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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
      // The include is fetched as a plain View because only its id is checked here. Its contents
      // are validated by the nested bind on the next line.
      View includeFirstFragment = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstFragment == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception thrown inside the nested bind propagates
      // before include_later_popup and the ids after it are checked.
      IncludeFirstInitBinding binding_includeFirstFragment = IncludeFirstInitBinding.bind(includeFirstFragment);

      // Reuses id for the next include. A missing include reports this id, not any id inside the
      // included layout.
      id = R.id.include_later_popup;
      View includeLaterPopup = ViewBindings.findChildViewById(rootView, id);
      if (includeLaterPopup == null) {
        break missingId;
      }
      IncludeLaterPopupBinding binding_includeLaterPopup = IncludeLaterPopupBinding.bind(includeLaterPopup);

      id = R.id.include_location;
      View includeLocation = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation == null) {
        break missingId;
      }
      IncludeLocationBinding binding_includeLocation = IncludeLocationBinding.bind(includeLocation);

      id = R.id.include_welcome;
      View includeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (includeWelcome == null) {
        break missingId;
      }
      IncludeWelcomeBinding binding_includeWelcome = IncludeWelcomeBinding.bind(includeWelcome);

      id = R.id.native_big_layout;
      // The order matters for the error message: if both this view and txt_start_info are absent,
      // only native_big_layout is named.
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.txt_start_info;
      TextView txtStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStartInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentMainRadarBinding((RelativeLayout) rootView, btnStart, imgMapBg, imgStart,
          binding_includeFirstFragment, binding_includeLaterPopup, binding_includeLocation,
          binding_includeWelcome, nativeBigLayout, txtStartInfo);
    }
    // Reached only through a break. getResourceName supplies a readable name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
