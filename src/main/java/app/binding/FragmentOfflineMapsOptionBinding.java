/*
 * Binds the offline-maps option layout, rooted at a FrameLayout, to two required children: a
 * LinearLayout from btn_default and an ImageView from iv_back. inflate builds the tree and hands
 * it to bind, which checks both ids in that order and throws with the resource name of the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIdRes;
import app.res.LayoutRes;

public final class FragmentOfflineMapsOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from btn_default but declared as LinearLayout; the lookup's cast fails with
   * ClassCastException if the layout uses another class for that id.
   */
  @NonNull
  public final LinearLayout defaultButtonLayout;

  @NonNull
  public final ImageView backImage;

  public FragmentOfflineMapsOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout defaultButtonLayout, @NonNull ImageView backImage) {
    this.rootView = rootView;
    this.defaultButtonLayout = defaultButtonLayout;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_offline_maps_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapsOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_default is missing, iv_back is never searched and the message names btn_default.
      id = ViewIdRes.btn_default;
      LinearLayout defaultButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonLayout == null) {
        break missingId;
      }

      id = ViewIdRes.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here or the cast throws ClassCastException.
      return new FragmentOfflineMapsOptionBinding((FrameLayout) rootView, defaultButtonLayout,
          backImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
