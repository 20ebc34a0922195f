/*
 * Holds typed references to the views of the app settings screen, so callers reach them without
 * repeated ID lookups. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind resolves each required child by ID in a fixed order and passes the results to the
 * constructor. Callers may also call bind directly on a tree inflated elsewhere. The resulting
 * object only stores references and keeps no other state.
 */
package app.binding;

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

import app.res.LayoutRes;
import app.res.ViewIdRes;

/**
 * All fields are final and set once by the constructor, which is normally reached through bind
 * rather than called directly.
 */
public final class AppSettingsBinding implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final ImageView imgNotification;

  @NonNull public final ImageView ivBack;

  @NonNull public final LinearLayout llConsent;

  @NonNull public final LinearLayout llLicense;

  @NonNull public final LinearLayout llNotif;

  /**
   * A nested binding for an included progress layout, built from the child found under its ID
   * rather than kept as a plain view.
   */
  @NonNull public final ProgressBinding llProgressBar;

  @NonNull public final LinearLayout llRate;

  @NonNull public final LinearLayout llShare;

  @NonNull public final LinearLayout llUnits;

  @NonNull public final LinearLayout nativeBigLayout;

  @NonNull public final SwitchCompat switchNotification;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final TextView tvToolbar;

  /**
   * Stores the given views as they are, with no lookups or checks of its own, so a direct caller
   * must supply views that belong to one tree.
   */
  public AppSettingsBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ImageView imgNotification,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llConsent,
      @NonNull LinearLayout llLicense,
      @NonNull LinearLayout llNotif,
      @NonNull ProgressBinding llProgressBar,
      @NonNull LinearLayout llRate,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llUnits,
      @NonNull LinearLayout nativeBigLayout,
      @NonNull SwitchCompat switchNotification,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgNotification = imgNotification;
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
    // The same RelativeLayout that bind received, so this is the view to install as the screen's
    // content.
    return rootView;
  }

  @NonNull
  public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent, but never attaching through the inflater, lets the layout
    // take layout params from parent; attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(LayoutRes.fragment_app_settings, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout edit that drops or renames one of
    // these IDs fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static AppSettingsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was missing; reaching the return inside means
    // every lookup succeeded.
    missingId: {
      id = ViewIdRes.appbar;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with this ID but another type throws ClassCastException instead of being reported as
      // missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIdRes.img_notif;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = ViewIdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIdRes.ll_consent;
      LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
      if (llConsent == null) {
        break missingId;
      }

      id = ViewIdRes.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = ViewIdRes.ll_notif;
      LinearLayout llNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotif == null) {
        break missingId;
      }

      id = ViewIdRes.llProgressBar;
      // The included layout is found as a plain View and only then wrapped by
      // ProgressBinding.bind, which resolves the views inside it.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      ProgressBinding binding_llProgressBar = ProgressBinding.bind(llProgressBar);

      id = ViewIdRes.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = ViewIdRes.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = ViewIdRes.ll_units;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      id = ViewIdRes.native_big_layout;
      LinearLayout nativeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigLayout == null) {
        break missingId;
      }

      id = ViewIdRes.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = ViewIdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIdRes.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown here even though every lookup passed.
      return new AppSettingsBinding((RelativeLayout) rootView, appBar, imgNotification, ivBack,
          llConsent, llLicense, llNotif, binding_llProgressBar, llRate, llShare, llUnits,
          nativeBigLayout, switchNotification, toolbar, tvToolbar);
    }
    // Turns the numeric ID into its resource name of the form package:id/entry, so a missing
    // toolbar is named in the message instead of shown as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers are not forced to handle it and a broken layout
    // surfaces as a crash when binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
