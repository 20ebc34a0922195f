/*
 * Holds typed references to the four required children of a layout whose root is a RelativeLayout.
 * bind looks each child up by id in a fixed order, stops at the first one absent and throws naming
 * that id; otherwise it builds the holder. No inflate exists here; FragmentMainBinding calls bind
 * on its include_location view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIdRes;

public final class EmptyDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton allowButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * Performs no checks of its own; the non-null guarantee for every argument comes from bind.
   */
  public EmptyDataBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton allowButton,
      @NonNull AppCompatButton skipButton, @NonNull ImageView emptyImage,
      @NonNull LinearLayout locationContainer) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.skipButton = skipButton;
    this.emptyImage = emptyImage;
    this.locationContainer = locationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to RelativeLayout at the end, so a view of another type fails with
   * ClassCastException even when all four children exist.
   */
  @NonNull
  public static EmptyDataBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so a null lookup that breaks out is reported by name;
    // e.g. a missing btn_skip gives a message ending in btn_skip's resource name, and
    // custom_empty_view and ll_location_container are never searched.
    missingId: {
      id = ViewIdRes.btn_allow;
      AppCompatButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = ViewIdRes.btn_skip;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = ViewIdRes.custom_empty_view;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIdRes.ll_location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      return new EmptyDataBinding((RelativeLayout) rootView, allowButton, skipButton, emptyImage,
          locationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
