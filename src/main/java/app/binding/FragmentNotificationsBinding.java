/*
 * Binds the notifications layout, rooted at a ConstraintLayout, to typed references for its app
 * bar, back image, RecyclerView and title text. inflate builds the tree from
 * LayoutRes.fragment_notifications and passes its root to bind. bind resolves the four children in
 * order, throws naming the first missing id, and otherwise constructs the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIdRes;
import app.res.LayoutRes;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by app_bar and distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from rv_notifications; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView titleText;

  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull ImageView backButton,
      @NonNull RecyclerView notificationsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.notificationsList = notificationsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // A missing app_bar ends the scan at once: btn_back, rv_notifications and txt_title are not
    // searched, and the message names app_bar.
    missingId: {
      id = ViewIdRes.app_bar;
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIdRes.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIdRes.rv_notifications;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = ViewIdRes.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, appBar, backButton,
          notificationsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
