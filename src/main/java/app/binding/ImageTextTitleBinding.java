/*
 * Wraps an inflated layout with a FrameLayout root and gives typed access to one ImageView and two
 * TextViews inside it. bind looks each child up by ID and returns a holder whose final fields,
 * like getRoot, keep the same views from then on.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIdRes;

public final class ImageTextTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public ImageTextTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so the message names the first
    // absent one: if image is found but text is not, it reports ViewIdRes.text.
    missingId: {
      id = ViewIdRes.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIdRes.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root itself is a FrameLayout.
      return new ImageTextTitleBinding((FrameLayout) rootView, image, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
