/*
 * Binds the onboarding foreground layout, rooted in a FrameLayout, to typed fields for three
 * TextViews, a nested FrameLayout and a LottieAnimationView. inflate creates the layout from
 * LayoutRes.onboarding_foreground, attaches it to the parent only when asked, and passes the root
 * to bind. bind resolves the five children in field order and stops with an exception at the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutRes;
import app.res.ViewIdRes;

public final class OnboardingForegroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnGoToApp;

  @NonNull
  public final FrameLayout lastPageContainer;

  /**
   * Typed as LottieAnimationView, so the generic lookup in bind casts to it and fails with
   * ClassCastException if the view under that ID is of another class.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView progress;

  public OnboardingForegroundBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGoToApp,
      @NonNull FrameLayout lastPageContainer, @NonNull LottieAnimationView loading,
      @NonNull TextView next, @NonNull TextView progress) {
    this.rootView = rootView;
    this.btnGoToApp = btnGoToApp;
    this.lastPageContainer = lastPageContainer;
    this.loading = loading;
    this.next = next;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its own root; the parent,
    // when given, only supplies layout params until addView runs.
    View root = inflater.inflate(LayoutRes.onboarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingForegroundBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the labeled block is left on the first null, so the
    // thrown message names exactly that view, e.g. progress when the other four exist.
    missingId: {
      id = ViewIdRes.btn_go_to_app;
      TextView btnGoToApp = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToApp == null) {
        break missingId;
      }

      id = ViewIdRes.last_page_container;
      FrameLayout lastPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastPageContainer == null) {
        break missingId;
      }

      id = ViewIdRes.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIdRes.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = ViewIdRes.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new OnboardingForegroundBinding((FrameLayout) rootView, btnGoToApp,
          lastPageContainer, loading, next, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
