/*
 * Binds the telbelio_activity_splash layout to typed fields: the FrameLayout root, two ImageViews,
 * two TextViews and a LottieAnimationView. Each inflate overload inflates the layout unattached,
 * adds it to the parent only when attachToParent is true, and passes the root to bind. bind looks
 * the five children up by ID, in the order image, logo, title, subtitle, animation, and builds the
 * binding once all are found. A splash screen built on this binding can set its texts and images
 * and start the animation through the public fields without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for telbelio_activity_splash, the library's default splash: a FrameLayout root with the
 * image, logo, title, subtitle and loading animation.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LottieAnimationView lottieView;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView logoView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.logoView = logoView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // leaving placement to the next step.
    View root = inflater.inflate(R.layout.telbelio_activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed; the null parent would fail at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException even after
      // all five lookups succeed.
      return new SplashBinding((FrameLayout) rootView, imageView, logoView, titleView,
          subtitleView, lottieView);
    }
    // id holds the ID that failed, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
