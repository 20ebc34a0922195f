/*
 * Binds the contacts layout: a Lottie animation, a RecyclerView of contacts, a LinearLayout under
 * the progress_bar id and a wait text, all under a RelativeLayout root. Inflation always passes
 * through bind, which looks each child up in a fixed order and throws on the first absent one, so
 * a returned binding has every field non-null.
 */
package com.module.locationfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.module.locationfinder.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView contacts;

  /**
   * The view under id progress_bar is a LinearLayout here; a different view type under that id
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView waitTextView;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView contacts,
      @NonNull LinearLayout progressBar, @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contacts = contacts;
    this.progressBar = progressBar;
    this.waitTextView = waitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // calls addView on parent and so needs it non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.animation_view;
      // Lookups search below rootView, and each result is cast implicitly to the declared type
      // when assigned.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      return new FragmentContactsBinding((RelativeLayout) rootView, animationView, contacts,
          progressBar, waitTextView);
    }
    // id names the first missing view in the order animation_view, contacts, progress_bar,
    // waitTextView. The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
