/*
 * Wraps the policy layout, LayoutIds.fragment_location_policy, in an object with typed references
 * to its button, two checkboxes and background image. inflate builds the layout, adds it to a
 * parent if asked, and passes the root to bind. bind looks up the four children in a fixed order
 * and throws, naming the first one missing.
 */
package app.ui.binding;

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

import locationfinder.support.LayoutIds;
import locationfinder.support.ViewIds;

/**
 * A portal between {@link LayoutIds} and the Java space.
 * <p>
 * Views will be assigned non-null values.
 */
public final class LocationPolicyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPrivacy;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final ImageView imgPrivacyBg;

  public LocationPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPrivacy, @NonNull CheckBox checkbox1,
      @NonNull CheckBox checkbox2, @NonNull ImageView imgPrivacyBg) {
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
  public static LocationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The next lines add root to it, and only when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_location_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    // If checkbox_2 is absent, the button and checkbox_1 lookups succeed, the third break leaves
    // id at checkbox_2, and img_privacy_bg is never looked up.
    missingId: {
      id = ViewIds.btn_privacy;
      AppCompatButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = ViewIds.checkbox_1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = ViewIds.checkbox_2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = ViewIds.img_privacy_bg;
      ImageView imgPrivacyBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // all four children were found.
      return new LocationPolicyBinding((RelativeLayout) rootView, btnPrivacy, checkbox1, checkbox2,
          imgPrivacyBg);
    }
    // id still names the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
