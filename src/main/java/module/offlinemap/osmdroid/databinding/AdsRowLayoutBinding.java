/*
 * Holds the views of the ads row layout: a LinearLayout root and one required LinearLayout child.
 * Both inflate overloads end in bind, which checks that the child exists and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of ads_row_layout.xml: the root and every view with an ID.
 */
public final class AdsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeSmallListLayout;

  /**
   * Private, so every instance has passed the lookup in bind.
   */
  private AdsRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nativeSmallListLayout) {
    this.rootView = rootView;
    this.nativeSmallListLayout = nativeSmallListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still gives the root the parent's layout params, and the
    // call returns the root itself rather than the parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.ads_row_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.native_small_list_layout;
      LinearLayout nativeSmallListLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallListLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AdsRowLayoutBinding((LinearLayout) rootView, nativeSmallListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
