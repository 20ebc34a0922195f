/*
 * Holds typed references to the views of the fragment_app_settings layout, so callers reach them
 * without repeated lookups. inflate builds the tree from R.layout.fragment_app_settings and passes
 * its root to bind, which resolves each required child by id in a fixed order. If any child is
 * missing, bind throws a NullPointerException naming the first one it could not find. The progress
 * area is wrapped in a nested ProgressBinding rather than kept as a bare view. All references are
 * set once in the private constructor, and getRoot returns the RelativeLayout at the top of the
 * tree.
 */
package com.zalvorix.trip.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import app.binding.ProgressBinding;
import com.zalvorix.trip.speedometer.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the passed view to RelativeLayout only after every
   * child lookup has passed, so a missing id is reported before a wrong root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgNotif;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llConsent;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llNotif;

  /**
   * Exposes the included progress layout through its own binding, so its inner views are reached
   * through this field rather than by further lookups.
   */
  @NonNull
  public final ProgressBinding llProgressBar;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llUnits;

  @NonNull
  public final LinearLayout nativeBigLayout;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvToolbar;

  private FragmentAppSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView imgNotif, @NonNull ImageView ivBack, @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llLicense, @NonNull LinearLayout llNotif,
      @NonNull ProgressBinding llProgressBar, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llUnits,
      @NonNull LinearLayout nativeBigLayout, @NonNull SwitchCompat switchNotification,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imgNotif = imgNotif;
    this.ivBack = ivBack;
    this.llConsent = llConsent;
    this.llLicense = llLicense;
    this.llNotif = llNotif;
    this.llProgressBar = llProgressBar;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llUnits = llUnits;
    this.nativeBigLayout = nativeBigLayout;
    this.switchNotification = switchNotification;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot is
    // false so the returned view is the layout's own root and not the parent. That root is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a lookup returns null and the block is left, id
    // still holds the missing view's id for the error below. The checks run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_notif;
      ImageView imgNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgNotif == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_consent;
      LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.ll_notif;
      LinearLayout llNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotif == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Kept as a plain View because it is only the anchor for the nested binding. It must be
      // non-null before ProgressBinding.bind is called on it.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      ProgressBinding binding_llProgressBar = ProgressBinding.bind(llProgressBar);

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_units;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      id = R.id.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      return new FragmentAppSettingsBinding((RelativeLayout) rootView, appbar, imgNotif, ivBack,
          llConsent, llLicense, llNotif, binding_llProgressBar, llRate, llShare, llUnits,
          nativeBigLayout, switchNotification, toolbar, tvToolbar);
    }
    // Converts the numeric id into its resource name for the message. For example, if tv_toolbar
    // were absent, the text would end with the full resource name of R.id.tv_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
