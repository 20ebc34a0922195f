/*
 * Binds the list-item MREC ad layout. inflate builds the tree and passes its root to bind. bind
 * requires one LinearLayout with id ad_layout below a ConstraintLayout root and exposes it as
 * adLayout.
 */
package com.helper.ads.library.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.helper.ads.library.core.R;

public final class ListItemMRecAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found once by bind and never looked up again, so it refers to the view that was present at
   * bind time.
   */
  @NonNull
  public final LinearLayout adLayout;

  private ListItemMRecAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMRecAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMRecAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only if requested, so bind always receives the inflated
    // root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_m_rec_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMRecAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      return new ListItemMRecAdBinding((ConstraintLayout) rootView, adLayout);
    }
    // Reached only when adLayout was null; getResourceName turns the int id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
