/*
 * Binds a one-button popup layout. bind finds the OK button and then an inner RelativeLayout under
 * the root, and wraps them with the root. If either is absent, it throws NullPointerException
 * naming whichever is missing first.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvorix.trip.speedometer.R;

public final class PopupLaterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnPopupOk;

  /**
   * A container found beneath root by id; it is a separate view from root itself.
   */
  @NonNull
  public final RelativeLayout rlPopupLaterContainer;

  public PopupLaterBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton btnPopupOk,
      @NonNull RelativeLayout rlPopupLaterContainer) {
    this.root = root;
    this.btnPopupOk = btnPopupOk;
    this.rlPopupLaterContainer = rlPopupLaterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupLaterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If btn_popup_ok is absent, the break happens with id equal to R.id.btn_popup_ok, so
    // rl_popup_later_container is never looked up and the message names the button.
    missingId: {
      id = R.id.btn_popup_ok;
      AppCompatButton btnPopupOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupOk == null) {
        break missingId;
      }

      id = R.id.rl_popup_later_container;
      RelativeLayout rlPopupLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupLaterContainer == null) {
        break missingId;
      }

      // The root cast requires rootView to be a RelativeLayout; otherwise ClassCastException is
      // thrown after both lookups have succeeded.
      return new PopupLaterBinding((RelativeLayout) rootView, btnPopupOk, rlPopupLaterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
