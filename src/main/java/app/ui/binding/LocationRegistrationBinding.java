/*
 * Gives typed access to the views of the registration layout,
 * LayoutIds.fragment_location_registration: an animation, images, a create-account button, a
 * username field, a phonemoji phone field pair and a waiting text. inflate creates the layout,
 * attaches it to a parent if asked, then calls bind. bind resolves each child ID in a fixed order
 * and returns a complete binding, or throws a NullPointerException naming the first missing ID.
 * Several field names differ from their IDs, so it is the ViewIds entry, not the field name, that
 * must match the layout.
 */
package app.ui.binding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fredporciuncula.phonemoji.PhonemojiFlagTextView;
import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;

import locationfinder.support.LayoutIds;
import locationfinder.support.ViewIds;

/**
 * A portal between {@link LayoutIds} and the Java space.
 * <p>
 * Views will be assigned non-null values.
 */
public final class LocationRegistrationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * animationView comes from the Lottie library, so the view under animation_view must be a
   * LottieAnimationView; any other class fails the lookup assignment with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final LinearLayout progressBar;

  /**
   * Despite its name, textView is an editable TextInputEditText from the Material library, found
   * under ViewIds.text_view.
   */
  @NonNull
  public final TextInputEditText textView;

  /**
   * textViewPhone1 and textViewPhone2 are two distinct phonemoji widgets, a flag text view and a
   * text input, looked up under text_view_phone_1 and text_view_phone_2.
   */
  @NonNull
  public final PhonemojiFlagTextView textViewPhone1;

  @NonNull
  public final PhonemojiTextInputEditText textViewPhone2;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleUsername;

  @NonNull
  public final TextView waitText;

  public LocationRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView bgImage,
      @NonNull AppCompatButton btnCreateAccount, @NonNull RelativeLayout container1,
      @NonNull RelativeLayout container2, @NonNull AppCompatImageView imgBottom,
      @NonNull LinearLayout progressBar, @NonNull TextInputEditText textView,
      @NonNull PhonemojiFlagTextView textViewPhone1,
      @NonNull PhonemojiTextInputEditText textViewPhone2, @NonNull TextView titlePhone,
      @NonNull TextView titleUsername, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bgImage = bgImage;
    this.btnCreateAccount = btnCreateAccount;
    this.container1 = container1;
    this.container2 = container2;
    this.imgBottom = imgBottom;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.titlePhone = titlePhone;
    this.titleUsername = titleUsername;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The attach, if asked for, is done by addView next,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.fragment_location_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = ViewIds.btn_create_account;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // The field container1 is filled from ViewIds.c1 and container2 from ViewIds.c2, so renaming
      // either ID means changing these lines, not the field names.
      id = ViewIds.c1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ViewIds.c2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ViewIds.img_bottom;
      AppCompatImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      // Here progress_bar must be a LinearLayout, while the map binding reads the same ID as a
      // RelativeLayout, so the view's type in each layout must match its own binding.
      id = ViewIds.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.text_view;
      TextInputEditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.text_view_phone_1;
      PhonemojiFlagTextView textViewPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1 == null) {
        break missingId;
      }

      id = ViewIds.text_view_phone_2;
      PhonemojiTextInputEditText textViewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone2 == null) {
        break missingId;
      }

      id = ViewIds.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = ViewIds.title_username;
      TextView titleUsername = ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      // The ID is waitTextView while the field is waitText; a missing view is reported under the
      // ID's resource name.
      id = ViewIds.waitTextView;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // The RelativeLayout cast of rootView runs only after all thirteen lookups pass.
      return new LocationRegistrationBinding((RelativeLayout) rootView, animationView, bgImage,
          btnCreateAccount, container1, container2, imgBottom, progressBar, textView,
          textViewPhone1, textViewPhone2, titlePhone, titleUsername, waitText);
    }
    // id holds the ID whose lookup broke out. For example, it is text_view_phone_2 if every view
    // up to text_view_phone_1 was found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
