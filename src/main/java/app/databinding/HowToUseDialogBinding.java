/*
 * Binds the fragment_how_to_use_dialog layout, whose root is a RelativeLayout holding two TextView
 * buttons. inflate builds the tree and calls bind, which finds both buttons in order and builds
 * the binding, or throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Id;
import resources.Layout;

public final class HowToUseDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView howButton;

  @NonNull
  public final TextView skipButton;

  public HowToUseDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView howButton,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.howButton = howButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflating, so the layout root, not the parent, reaches
    // bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_how_to_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the resource ids: dialog_how_btn fills howButton and
      // dialog_skip_btn fills skipButton.
      id = Id.dialog_how_btn;
      TextView howButton = ViewBindings.findChildViewById(rootView, id);
      if (howButton == null) {
        break missingId;
      }

      id = Id.dialog_skip_btn;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new HowToUseDialogBinding((RelativeLayout) rootView, howButton, skipButton);
    }
    // id holds whichever of the two lookups failed first, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
