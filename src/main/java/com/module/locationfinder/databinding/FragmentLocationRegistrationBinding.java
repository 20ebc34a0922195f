/*
 * Gives typed access to the fourteen views of the fragment_location_registration layout. These
 * include an animation view, a flag view and a phone input from the phonemoji library, and a
 * Material text input. The inflate overloads create the tree and pass its root to bind. bind
 * resolves every id in a fixed order and builds the object only when all of them are present; at
 * the first gap it throws, naming that id. Each declared field type must match the class used in
 * the layout, because bind assigns each lookup result straight to that type.
 */
package com.module.locationfinder.databinding;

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
import com.module.locationfinder.R;

public final class FragmentLocationRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final RelativeLayout c1;

  @NonNull
  public final RelativeLayout c2;

  /**
   * imgBottom is declared as AppCompatImageView while bgImage is a plain ImageView, so each must
   * match its layout element's class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgBottom;

  /**
   * Despite its name, this field is a LinearLayout, so only LinearLayout and View methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextInputEditText textView;

  /**
   * The two phone fields have different types: textViewPhone1 is a flag text view and
   * textViewPhone2 an editable input, so they are not interchangeable.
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
  public final TextView waitTextView;

  /**
   * The constructor is private, so bind is the only way to create an instance. c1 and c2 share a
   * type, as do titlePhone, titleUsername and waitTextView; arguments swapped among these would
   * compile, so the parameter order must match the call in bind.
   */
  private FragmentLocationRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView bgImage,
      @NonNull AppCompatButton btnCreateAccount, @NonNull RelativeLayout c1,
      @NonNull RelativeLayout c2, @NonNull AppCompatImageView imgBottom,
      @NonNull LinearLayout progressBar, @NonNull TextInputEditText textView,
      @NonNull PhonemojiFlagTextView textViewPhone1,
      @NonNull PhonemojiTextInputEditText textViewPhone2, @NonNull TextView titlePhone,
      @NonNull TextView titleUsername, @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bgImage = bgImage;
    this.btnCreateAccount = btnCreateAccount;
    this.c1 = c1;
    this.c2 = c2;
    this.imgBottom = imgBottom;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.titlePhone = titlePhone;
    this.titleUsername = titleUsername;
    this.waitTextView = waitTextView;
  }

  /**
   * This returns the root as a RelativeLayout rather than a View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned view is the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_location_registration, parent, false);
    // This branch needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in field order, starting with animation_view and ending with waitTextView.
    // If both c2 and waitTextView are missing, the message names c2, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.c1;
      RelativeLayout c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      RelativeLayout c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      AppCompatImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      // The result is assigned to TextInputEditText, so a plain EditText under text_view would
      // throw ClassCastException here.
      TextInputEditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_phone_1;
      PhonemojiFlagTextView textViewPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1 == null) {
        break missingId;
      }

      id = R.id.text_view_phone_2;
      PhonemojiTextInputEditText textViewPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone2 == null) {
        break missingId;
      }

      id = R.id.title_phone;
      TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      id = R.id.title_username;
      TextView titleUsername = ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws even though every child
      // lookup passed.
      return new FragmentLocationRegistrationBinding((RelativeLayout) rootView, animationView,
          bgImage, btnCreateAccount, c1, c2, imgBottom, progressBar, textView, textViewPhone1,
          textViewPhone2, titlePhone, titleUsername, waitTextView);
    }
    // Only a failed lookup reaches this line, and id still holds the id that failed. For example,
    // a missing title_phone produces a message ending in its full resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
