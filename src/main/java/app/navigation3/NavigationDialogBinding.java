/*
 * Binds the navigation dialog layout through its LinearLayout root alone, since no child views are
 * taken by id. Callers can inflate through either overload or wrap a view that is already inflated
 * with bind.
 */
package app.navigation3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import navigationmodule.R;

/**
 * View binding of navigation_dialog.xml: the root and every view with an ID.
 */
public final class NavigationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavigationDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given, so the parent supplies only layout
    // parameters. The addView below does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDialogBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly, so a null view fails here with the message rootView rather
    // than later at the cast or at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NavigationDialogBinding((LinearLayout) rootView);
  }
}
