/*
 * Wraps the new-contact layout, LayoutIds.fragment_new_contact, in typed references: a background
 * image, a request button, a username field, a phonemoji phone field pair, labels, and a progress
 * area with a waiting text. inflate creates the layout, attaches it to parent only if asked, and
 * calls bind. bind resolves every ID in a fixed order and throws a NullPointerException naming the
 * first one absent. Many IDs match those of the registration binding, but the username field here
 * is txt_username rather than text_view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
public final class NewContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatButton btnFollowRequest;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final PhonemojiFlagTextView textViewPhone1;

  @NonNull
  public final PhonemojiTextInputEditText textViewPhone2;

  @NonNull
  public final TextView titlePhone;

  @NonNull
  public final TextView titleUsername;

  /**
   * The username input is found under txt_username, while the registration binding fills its
   * TextInputEditText from text_view.
   */
  @NonNull
  public final TextInputEditText txtUsername;

  @NonNull
  public final TextView waitText;

  public NewContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull AppCompatButton btnFollowRequest, @NonNull RelativeLayout container1,
      @NonNull RelativeLayout container2, @NonNull LinearLayout progressBar,
      @NonNull PhonemojiFlagTextView textViewPhone1,
      @NonNull PhonemojiTextInputEditText textViewPhone2, @NonNull TextView titlePhone,
      @NonNull TextView titleUsername, @NonNull TextInputEditText txtUsername,
      @NonNull TextView waitText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnFollowRequest = btnFollowRequest;
    this.container1 = container1;
    this.container2 = container2;
    this.progressBar = progressBar;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.titlePhone = titlePhone;
    this.titleUsername = titleUsername;
    this.txtUsername = txtUsername;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, which may be null only when attachToParent is false, gives root its layout
    // parameters; adding root to it is left to addView below.
    View root = inflater.inflate(LayoutIds.fragment_new_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewContactBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its name.
    int id;
    missingId: {
      // This is the first lookup, so a missing bg_image is reported even if later views are also
      // absent.
      id = ViewIds.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // Same button ID as in the overview binding, btn_follow_request, bound as an
      // AppCompatButton.
      id = ViewIds.btn_follow_request;
      AppCompatButton btnFollowRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRequest == null) {
        break missingId;
      }

      // container1 and container2 are filled from ViewIds.c1 and ViewIds.c2.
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

      // Taken as a LinearLayout here, as in the registration binding; the map binding reads
      // progress_bar as a RelativeLayout.
      id = ViewIds.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = ViewIds.txt_username;
      TextInputEditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // waitTextView is the ID; waitText is only the field name.
      id = ViewIds.waitTextView;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // All eleven lookups have passed; the cast of rootView to RelativeLayout is the last step
      // that can fail, with ClassCastException.
      return new NewContactBinding((RelativeLayout) rootView, bgImage, btnFollowRequest,
          container1, container2, progressBar, textViewPhone1, textViewPhone2, titlePhone,
          titleUsername, txtUsername, waitText);
    }
    // For example, if only txt_username is absent, nine lookups succeed, id stays at txt_username,
    // and waitTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
