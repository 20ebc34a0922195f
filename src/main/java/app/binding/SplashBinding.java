/*
 * Binds the splash layout, a FrameLayout root with a background image and two text views. Either
 * inflate overload builds the tree and passes the root to bind. bind looks up the three children
 * in order and returns the binding, or throws with the first missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class SplashBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView imgBgSplash;

  @NonNull public final TextView loading;

  @NonNull public final TextView txtCompany;

  public SplashBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgBgSplash,
      @NonNull TextView loading,
      @NonNull TextView txtCompany) {
    this.rootView = rootView;
    this.imgBgSplash = imgBgSplash;
    this.loading = loading;
    this.txtCompany = txtCompany;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not turned into layout params and nothing is
    // attached, which fits a root set directly as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
      // found.
      id = ViewIdRes.img_bg_splash;
      ImageView imgBgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgBgSplash == null) {
        break missingId;
      }

      id = ViewIdRes.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIdRes.txt_company;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new SplashBinding((FrameLayout) rootView, imgBgSplash, loading, txtCompany);
    }
    // getResourceName turns the failing ID into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
