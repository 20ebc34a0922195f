/*
 * Binds the outgoing page layout, rooted in a ConstraintLayout, to an AppCompatTextView, two
 * ImageViews and a second reference to the root. Both inflate overloads end in bind, which finds
 * the three children by ID and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class OutgoingPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView imageView2;

  /**
   * Same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  public OutgoingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull ImageView exit, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.desc = desc;
    this.exit = exit;
    this.imageView2 = imageView2;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the layout is built without parent layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutgoingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_outgoing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoingPageBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id at the view just sought; with desc and exit present but imageView2
    // absent, the message reports ViewIdRes.imageView2.
    missingId: {
      id = ViewIdRes.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIdRes.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = ViewIdRes.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is cast, not searched for, since the child lookup never matches the root; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new OutgoingPageBinding((ConstraintLayout) rootView, desc, exit, imageView2, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
