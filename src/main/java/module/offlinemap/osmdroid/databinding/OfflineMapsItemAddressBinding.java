/*
 * Holds the views of one address row: a LinearLayout root and its required address text view. Both
 * inflate overloads inflate the row and hand it to bind. bind checks for the text view and throws
 * a NullPointerException naming its ID when it is absent.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of offline_maps_item_address.xml: the root and every view with an ID.
 */
public final class OfflineMapsItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddress;

  private OfflineMapsItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapsItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineMapsItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied while the row root stays the returned view; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.offline_maps_item_address, parent, false);
    if (attachToParent) {
      // This call throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMapsItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup. A miss jumps to the throw with id set to R.id.txt_address.
    missingId: {
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new OfflineMapsItemAddressBinding((LinearLayout) rootView, txtAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
