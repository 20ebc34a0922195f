/*
 * Gives typed access to the rate dialog's views. inflate builds the view tree from
 * telbelio_dialog_rate and passes its root to bind, which looks up eleven child views by id in a
 * fixed order and creates the binding only once every one is found. The root must be a
 * LinearLayout. The constructor is private, so inflate and bind are the only ways to get an
 * instance, and every field of one is non-null.
 */
package com.telbelio.helper.library.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbelio.helper.library.rate.R;

/**
 * Binding for telbelio_dialog_rate: the rating, store and feedback pages of the rate dialog.
 */
public final class TelbelioDialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView telbelioTopImage;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout playStoreContainer;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView dontAsk;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so none of the arguments is
   * null.
   */
  private TelbelioDialogRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView exit, @NonNull ImageView telbelioTopImage, @NonNull LinearLayout ratingContainer, @NonNull RatingBar ratingBar, @NonNull Button button, @NonNull LinearLayout playStoreContainer, @NonNull Button btnGo, @NonNull LinearLayout feedbackContainer, @NonNull RadioGroup radioGroup, @NonNull Button btnSubmit, @NonNull TextView dontAsk) {
    this.rootView = rootView;
    this.exit = exit;
    this.telbelioTopImage = telbelioTopImage;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.button = button;
    this.playStoreContainer = playStoreContainer;
    this.btnGo = btnGo;
    this.feedbackContainer = feedbackContainer;
    this.radioGroup = radioGroup;
    this.btnSubmit = btnSubmit;
    this.dontAsk = dontAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root view that bind received.
    return rootView;
  }

  @NonNull
  public static TelbelioDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding with no parent: the root is neither attached to a parent nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbelioDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.telbelio_dialog_rate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbelioDialogRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the first view not
      // found, and the later views are not looked up.
      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.telbelio_top_image;
      ImageView telbelioTopImage = ViewBindings.findChildViewById(rootView, id);
      if (telbelioTopImage == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.play_store_container;
      LinearLayout playStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (playStoreContainer == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dont_ask;
      TextView dontAsk = ViewBindings.findChildViewById(rootView, id);
      if (dontAsk == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new TelbelioDialogRateBinding((LinearLayout) rootView, exit, telbelioTopImage, ratingContainer, ratingBar, button, playStoreContainer, btnGo, feedbackContainer, radioGroup, btnSubmit, dontAsk);
    }
    // getResourceName gives the id's full name in package:type/entry form, for example ending in
    // id/btn_submit when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here at bind time instead of at a later use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
