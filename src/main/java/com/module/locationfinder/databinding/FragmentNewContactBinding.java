/*
 * Binds the new-contact screen's layout to typed fields. Both inflate overloads build the tree
 * from R.layout.fragment_new_contact and delegate to bind. bind resolves eleven descendant views
 * by id, in a fixed order, and builds the binding only when all of them are found. The first view
 * that is absent ends the search with a NullPointerException naming that view's resource. getRoot
 * and the public fields then give callers direct access to the tree without repeated lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fredporciuncula.phonemoji.PhonemojiFlagTextView;
import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.module.locationfinder.R;

public final class FragmentNewContactBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind requires the layout root
   * to be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatButton btnFollowRequest;

  @NonNull
  public final RelativeLayout c1;

  @NonNull
  public final RelativeLayout c2;

  @NonNull
  public final LinearLayout progressBar;

  /**
   * The two phone fields use phonemoji widget types. bind's typed assignment requires the layout
   * to declare exactly these classes, or a compatible subclass, under these ids.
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
  public final TextInputEditText txtUsername;

  @NonNull
  public final TextView waitTextView;

  /**
   * Private, so instances come only from bind with every view already verified to exist.
   */
  private FragmentNewContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull AppCompatButton btnFollowRequest, @NonNull RelativeLayout c1,
      @NonNull RelativeLayout c2, @NonNull LinearLayout progressBar,
      @NonNull PhonemojiFlagTextView textViewPhone1,
      @NonNull PhonemojiTextInputEditText textViewPhone2, @NonNull TextView titlePhone,
      @NonNull TextView titleUsername, @NonNull TextInputEditText txtUsername,
      @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnFollowRequest = btnFollowRequest;
    this.c1 = c1;
    this.c2 = c2;
    this.progressBar = progressBar;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.titlePhone = titlePhone;
    this.titleUsername = titleUsername;
    this.txtUsername = txtUsername;
    this.waitTextView = waitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent supplies LayoutParams, and the caller is responsible
   * for adding the returned root to a container.
   */
  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root rather
    // than parent. Attaching is then done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_new_contact, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it pointing at the
    // first missing view. Later views are not searched at all.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById searches below rootView. The generic result is cast on assignment, so a
      // view of the wrong class throws ClassCastException here.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_follow_request;
      AppCompatButton btnFollowRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRequest == null) {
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

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.txt_username;
      TextInputEditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentNewContactBinding((RelativeLayout) rootView, bgImage, btnFollowRequest, c1,
          c2, progressBar, textViewPhone1, textViewPhone2, titlePhone, titleUsername, txtUsername,
          waitTextView);
    }
    // Example: if every other view is present but waitTextView is not, the ten earlier checks
    // pass, id is R.id.waitTextView, and the message ends with id/waitTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
