/*
 * Gives a two-button popup layout typed access to its cancel and yes buttons, the LinearLayout
 * that holds them, an inner RelativeLayout container and a title text. bind looks up these five
 * children in order under an inflated root. It throws NullPointerException naming the first one
 * absent, or else wraps them together with the root cast to RelativeLayout. getRoot returns that
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class PopupConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final AppCompatButton btnPopupYes;

  /**
   * Typed as LinearLayout despite the rl prefix; the view with id rl_popup_btn_container must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPopupBtnContainer;

  /**
   * An inner container, separate from root: root is the view passed to bind, and this one is found
   * beneath it by id.
   */
  @NonNull
  public final RelativeLayout rlPopupContainer;

  @NonNull
  public final TextView txtPopupTitle;

  /**
   * Stores the references as given, without checks.
   */
  public PopupConfirmBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton btnPopupCancel,
      @NonNull AppCompatButton btnPopupYes, @NonNull LinearLayout rlPopupBtnContainer,
      @NonNull RelativeLayout rlPopupContainer, @NonNull TextView txtPopupTitle) {
    this.root = root;
    this.btnPopupCancel = btnPopupCancel;
    this.btnPopupYes = btnPopupYes;
    this.rlPopupBtnContainer = rlPopupBtnContainer;
    this.rlPopupContainer = rlPopupContainer;
    this.txtPopupTitle = txtPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any null lookup breaks out here, leaving id set to that view's id; if only txt_popup_title
    // is absent, the four earlier lookups succeed and the message names txt_popup_title.
    missingId: {
      id = R.id.btn_popup_cancel;
      AppCompatButton btnPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.btn_popup_yes;
      AppCompatButton btnPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupYes == null) {
        break missingId;
      }

      id = R.id.rl_popup_btn_container;
      LinearLayout rlPopupBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupBtnContainer == null) {
        break missingId;
      }

      id = R.id.rl_popup_container;
      RelativeLayout rlPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupContainer == null) {
        break missingId;
      }

      id = R.id.txt_popup_title;
      TextView txtPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPopupTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a RelativeLayout for the cast
      // to pass.
      return new PopupConfirmBinding((RelativeLayout) rootView, btnPopupCancel, btnPopupYes,
          rlPopupBtnContainer, rlPopupContainer, txtPopupTitle);
    }
    // Converts the failing id into its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
