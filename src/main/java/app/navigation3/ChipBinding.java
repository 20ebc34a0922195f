/*
 * Binds the chip item layout, whose root is itself a Chip. No other view is taken by id, so the
 * binding holds only that root. Both inflate overloads go through bind.
 */
package app.navigation3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import navigationmodule.R;

/**
 * View binding of navigation_module_layout_item_chip.xml: the root and every view with an ID.
 */
public final class ChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards only when attachToParent is true. That
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_module_layout_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root view to be a Chip; any other view type throws ClassCastException.
    return new ChipBinding((Chip) rootView);
  }
}
