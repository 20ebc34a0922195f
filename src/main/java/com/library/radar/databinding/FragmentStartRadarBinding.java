/*
 * Binds the views of the fragment_start_radar layout, including a Lottie animation view and an
 * AppCompat button, to typed final fields. Both inflate overloads end in bind, which looks up the
 * seven required children in field order. It constructs the binding only when all of them are
 * present, and otherwise throws a NullPointerException naming the first missing ID. The root must
 * be a RelativeLayout, because bind casts it after the lookups.
 */
package com.library.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.library.radar.R;

public final class FragmentStartRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMapBg;

  @NonNull
  public final LottieAnimationView imgStart;

  @NonNull
  public final TextView txtStartInfo;

  /**
   * Reached only from bind, which has already null-checked every argument.
   */
  private FragmentStartRadarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSettings, @NonNull AppCompatButton btnStart,
      @NonNull ImageView imgHistory, @NonNull ImageView imgMapBg,
      @NonNull LottieAnimationView imgStart, @NonNull TextView txtStartInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.btnStart = btnStart;
    this.imgHistory = imgHistory;
    this.imgMapBg = imgMapBg;
    this.imgStart = imgStart;
    this.txtStartInfo = txtStartInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than parent, while parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_start_radar, parent, false);
    // With attachToParent true, a null parent fails in addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartRadarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If img_map_bg is missing, the lookups for btn_back through img_history pass, the break
    // leaves id at R.id.img_map_bg, and the code after the block reports that name.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_start;
      // The lookup's generic result is cast to AppCompatButton on assignment, so a plain view with
      // this ID would throw ClassCastException rather than report a missing view.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_map_bg;
      ImageView imgMapBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMapBg == null) {
        break missingId;
      }

      id = R.id.img_start;
      LottieAnimationView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.txt_start_info;
      TextView txtStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStartInfo == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all seven views are found, so a wrong root type
      // surfaces as ClassCastException here.
      return new FragmentStartRadarBinding((RelativeLayout) rootView, btnBack, btnSettings,
          btnStart, imgHistory, imgMapBg, imgStart, txtStartInfo);
    }
    // Resolves the ID to its full resource name for the message; an ID unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
