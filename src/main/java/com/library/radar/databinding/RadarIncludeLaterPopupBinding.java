package com.library.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.library.radar.R;

/**
 * Typed references to the views of the radar_include_later_popup layout.
 */
public final class RadarIncludeLaterPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPopupOk;

  @NonNull
  public final RelativeLayout rlPopupLaterContainer;

  private RadarIncludeLaterPopupBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnPopupOk, @NonNull RelativeLayout rlPopupLaterContainer) {
    this.rootView = rootView;
    this.btnPopupOk = btnPopupOk;
    this.rlPopupLaterContainer = rlPopupLaterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarIncludeLaterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarIncludeLaterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_include_later_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarIncludeLaterPopupBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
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

      return new RadarIncludeLaterPopupBinding((RelativeLayout) rootView, btnPopupOk, rlPopupLaterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
