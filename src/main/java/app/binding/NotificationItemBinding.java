/*
 * Binds the notification item layout, whose root is a ConstraintLayout, to typed fields for two
 * ImageViews, a LinearLayout and two TextViews. inflate builds the layout from
 * LayoutRes.item_notification, adds it to the parent only on request, then hands the root to bind.
 * bind can also be called directly on a root inflated elsewhere. It looks up the five children in
 * field order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconContainer;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Holds the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout itemNotification;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView txtNotificationDesc;

  @NonNull
  public final TextView txtNotificationTitle;

  public NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconContainer, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout itemNotification, @NonNull LinearLayout textContainer,
      @NonNull TextView txtNotificationDesc, @NonNull TextView txtNotificationTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.imgArrow = imgArrow;
    this.itemNotification = itemNotification;
    this.textContainer = textContainer;
    this.txtNotificationDesc = txtNotificationDesc;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(LayoutRes.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just sought, so the message below names the first child
    // that is absent.
    missingId: {
      id = ViewIdRes.icon_container;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIdRes.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root itself is
      // taken by casting, which throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout itemNotification = (ConstraintLayout) rootView;

      id = ViewIdRes.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = ViewIdRes.txt_notification_desc;
      TextView txtNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationDesc == null) {
        break missingId;
      }

      id = ViewIdRes.txt_notification_title;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, iconContainer, imgArrow,
          itemNotification, textContainer, txtNotificationDesc, txtNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
