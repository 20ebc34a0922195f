/*
 * Binds the satellite-map layout, a RelativeLayout root, to two required ImageViews found under
 * btn_labels and img_target. inflate builds the tree from LayoutRes.fragment_satellite_map and
 * passes it to bind, which checks the two ids in that order and throws naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIdRes;
import app.res.LayoutRes;

public final class FragmentSatelliteMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from btn_labels but declared as ImageView, so the layout's view under that id must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView labelsButton;

  @NonNull
  public final ImageView targetImage;

  public FragmentSatelliteMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelsButton, @NonNull ImageView targetImage) {
    this.rootView = rootView;
    this.labelsButton = labelsButton;
    this.targetImage = targetImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_satellite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSatelliteMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_labels is missing, img_target is never searched and the message names btn_labels.
      id = ViewIdRes.btn_labels;
      ImageView labelsButton = ViewBindings.findChildViewById(rootView, id);
      if (labelsButton == null) {
        break missingId;
      }

      id = ViewIdRes.img_target;
      ImageView targetImage = ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentSatelliteMapBinding((RelativeLayout) rootView, labelsButton, targetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
