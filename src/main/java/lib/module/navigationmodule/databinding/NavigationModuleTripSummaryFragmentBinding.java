/*
 * Holds typed references to the trip summary layout's root LinearLayout, its six TextViews, its
 * MaterialButton and its ads LinearLayout. inflate builds the tree and bind resolves each ID in
 * order. bind returns a binding with every field set or throws, naming the first ID it could not
 * find. Several fields carry shorter names than their layout IDs, so the ID strings in bind are
 * the ones to match against the layout.
 */
package lib.module.navigationmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import lib.module.navigationmodule.R;

/**
 * View binding of navigation_module_trip_summary_fragment.xml: the root and every view with an ID.
 */
public final class NavigationModuleTripSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from txt_trip_summary_title, not from an ID named txt_title.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Bound from txt_trip_distance. Each speed and time field likewise drops the trip part of its
   * ID.
   */
  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtAverageSpeed;

  @NonNull
  public final TextView txtMaxSpeed;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtFinishTime;

  /**
   * Bound from btn_trip_done.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final LinearLayout layoutAds;

  /**
   * Private; bind passes the views in the order of this signature, so a new view means updating
   * both the signature and the call in bind.
   */
  private NavigationModuleTripSummaryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtDistance, @NonNull TextView txtAverageSpeed, @NonNull TextView txtMaxSpeed, @NonNull TextView txtStartTime, @NonNull TextView txtFinishTime, @NonNull MaterialButton btnDone, @NonNull LinearLayout layoutAds) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtDistance = txtDistance;
    this.txtAverageSpeed = txtAverageSpeed;
    this.txtMaxSpeed = txtMaxSpeed;
    this.txtStartTime = txtStartTime;
    this.txtFinishTime = txtFinishTime;
    this.btnDone = btnDone;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationModuleTripSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationModuleTripSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still yields matching LayoutParams. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_module_trip_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationModuleTripSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a view's ID changes in the layout, this lookup returns null and the exception names the
      // ID written here.
      id = R.id.txt_trip_summary_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_trip_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_trip_average_speed;
      TextView txtAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageSpeed == null) {
        break missingId;
      }

      // All four text lookups use the same pattern. The first missing one stops the search, so a
      // layout lacking both txt_trip_max_speed and txt_trip_finish_time reports only the max-speed
      // ID.
      id = R.id.txt_trip_max_speed;
      TextView txtMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxSpeed == null) {
        break missingId;
      }

      id = R.id.txt_trip_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_trip_finish_time;
      TextView txtFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishTime == null) {
        break missingId;
      }

      id = R.id.btn_trip_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      // Searched only under this root, so layout_ads in other screens does not matter.
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NavigationModuleTripSummaryFragmentBinding((LinearLayout) rootView, txtTitle, txtDistance, txtAverageSpeed, txtMaxSpeed, txtStartTime, txtFinishTime, btnDone, layoutAds);
    }
    // Reached only through a break. id then holds the ID whose lookup returned null, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
