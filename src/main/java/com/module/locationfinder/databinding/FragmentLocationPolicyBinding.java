/*
 * Binds the four views of the fragment_location_policy layout to final fields: a button, two
 * checkboxes and a background image. Either inflate overload builds the tree without attaching it,
 * adds it to the parent if asked, and calls bind. bind resolves each id in order and then either
 * builds the object or throws, naming the first id it could not find.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.locationfinder.R;

public final class FragmentLocationPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPrivacy;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final ImageView imgPrivacyBg;

  /**
   * checkbox1 and checkbox2 share a type, so swapping them here or in bind would compile and
   * quietly cross the two fields.
   */
  private FragmentLocationPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPrivacy, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull ImageView imgPrivacyBg) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.imgPrivacyBg = imgPrivacyBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attaching, if wanted, happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_location_policy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is btn_privacy, checkbox_1, checkbox_2, img_privacy_bg. If checkbox_1 and
    // img_privacy_bg are both missing, only checkbox_1 is reported, because the first break ends
    // the block.
    missingId: {
      id = R.id.btn_privacy;
      AppCompatButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.checkbox_1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.img_privacy_bg;
      ImageView imgPrivacyBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyBg == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLocationPolicyBinding((RelativeLayout) rootView, btnPrivacy, checkbox1,
          checkbox2, imgPrivacyBg);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
