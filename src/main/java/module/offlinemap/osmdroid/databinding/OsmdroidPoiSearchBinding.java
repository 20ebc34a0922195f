/*
 * Holds the views of the search panel: a LinearLayout root, a text field and a RecyclerView, all
 * required. FragmentOsmdroidBinding.bind hands the included panel's root to bind. The inflate
 * overloads inflate a standalone copy and do the same.
 */
package module.offlinemap.osmdroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import module.offlinemap.osmdroid.R;

/**
 * View binding of osmdroid_poi_search.xml: the root and every view with an ID.
 */
public final class OsmdroidPoiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView list;

  private OsmdroidPoiSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.editText = editText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsmdroidPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OsmdroidPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied without attaching, so the panel root is what comes
    // back.
    View root = inflater.inflate(R.layout.osmdroid_poi_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsmdroidPoiSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_text is checked first. If it is missing, list is never looked up and the message
      // names edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list;
      // This lookup covers only this panel, so the other panel's view with the same ID cannot be
      // returned here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OsmdroidPoiSearchBinding((LinearLayout) rootView, editText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
