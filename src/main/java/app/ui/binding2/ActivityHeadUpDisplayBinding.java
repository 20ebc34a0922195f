/*
 * Binds the head-up display screen's layout: a FrameLayout root with two ad containers, a hide
 * button and a close image. bind looks up the four views by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws and names the first one missing. Both
 * inflate overloads route through bind, so views inflated elsewhere get the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.library.hupd.R;

/**
 * The constructor is private and called only from bind after every lookup succeeded, so each
 * public view field is non-null.
 */
public final class ActivityHeadUpDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final Button hideAdButton;

  @NonNull
  public final ImageView closeAdButton;

  private ActivityHeadUpDisplayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adView, @NonNull LinearLayout layoutAds, @NonNull Button hideAdButton, @NonNull ImageView closeAdButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.layoutAds = layoutAds;
    this.hideAdButton = hideAdButton;
    this.closeAdButton = closeAdButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout parameters here. With attachToParent true the view is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hupd_activity_head_up_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadUpDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both ad_view and close_ad_button are missing,
    // the exception names ad_view, because the first failed lookup breaks out.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.hide_ad_button;
      Button hideAdButton = ViewBindings.findChildViewById(rootView, id);
      if (hideAdButton == null) {
        break missingId;
      }

      id = R.id.close_ad_button;
      ImageView closeAdButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAdButton == null) {
        break missingId;
      }

      // The root cast holds only if the layout's root element is a FrameLayout; otherwise it
      // throws ClassCastException.
      return new ActivityHeadUpDisplayBinding((FrameLayout) rootView, adView, layoutAds, hideAdButton, closeAdButton);
    }
    // id holds the lookup that failed, and its full resource name, such as
    // package:id/close_ad_button, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
