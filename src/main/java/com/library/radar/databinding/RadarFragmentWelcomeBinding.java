/*
 * Gives typed access to the six required child views of the radar_fragment_welcome layout. The
 * inflate overloads create the layout and pass its root to bind, and bind can also wrap a root
 * inflated elsewhere; either way bind checks every child before building the object through the
 * private constructor. If a child is missing, bind throws with that child's resource name, so a
 * returned binding never has a null field.
 */
package com.library.radar.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.library.radar.R;

public final class RadarFragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final AppCompatButton btnPopupYes;

  /**
   * Typed as a Lottie animation view, so animation playback calls are available directly on this
   * field.
   */
  @NonNull
  public final LottieAnimationView imgFuel;

  /**
   * Its type is LinearLayout, matching the lookup in bind; changing the layout tag means changing
   * both.
   */
  @NonNull
  public final LinearLayout rlPopupBtnContainer;

  @NonNull
  public final TextView txtDesc;

  private RadarFragmentWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnPopupCancel, @NonNull AppCompatButton btnPopupYes,
      @NonNull LottieAnimationView imgFuel, @NonNull LinearLayout rlPopupBtnContainer,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupYes = btnPopupYes;
    this.imgFuel = imgFuel;
    this.rlPopupBtnContainer = rlPopupBtnContainer;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root itself; when attachToParent is true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.radar_fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the
    // earliest one, for example btn_back before txt_desc.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_popup_cancel;
      AppCompatButton btnPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.btn_popup_yes;
      AppCompatButton btnPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupYes == null) {
        break missingId;
      }

      id = R.id.img_fuel;
      LottieAnimationView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.rl_popup_btn_container;
      LinearLayout rlPopupBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupBtnContainer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top-level
      // view has a different type.
      return new RadarFragmentWelcomeBinding((RelativeLayout) rootView, btnBack, btnPopupCancel,
          btnPopupYes, imgFuel, rlPopupBtnContainer, txtDesc);
    }
    // Only reached through a break, which leaves id set to the failed lookup's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
