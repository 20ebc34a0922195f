/*
 * Holds typed references to the views of the live_cams_fragment_player layout, whose root is a
 * LinearLayout, so callers reach each control through a field instead of looking it up by id. Both
 * inflate overloads end in bind, which finds all thirteen child views once and fails fast with the
 * name of the first id it cannot find. After construction the object only hands back those same
 * view references.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class RalneRioFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Group controls;

  @NonNull
  public final AppCompatCheckBox favorite;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView info;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final LottieAnimationView playVideo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final AppCompatTextView videoName;

  @NonNull
  public final YouTubePlayerView videoPlayer;

  @NonNull
  public final RecyclerView videos;

  private RalneRioFragmentPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Group controls, @NonNull AppCompatCheckBox favorite,
      @NonNull ImageView fullScreen, @NonNull ImageView info,
      @NonNull CircularProgressIndicator loading, @NonNull LottieAnimationView playVideo,
      @NonNull AppCompatTextView title, @NonNull LinearLayout toolbar,
      @NonNull ConstraintLayout videoContainer, @NonNull AppCompatTextView videoName,
      @NonNull YouTubePlayerView videoPlayer, @NonNull RecyclerView videos) {
    this.rootView = rootView;
    this.back = back;
    this.controls = controls;
    this.favorite = favorite;
    this.fullScreen = fullScreen;
    this.info = info;
    this.loading = loading;
    this.playVideo = playVideo;
    this.title = title;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoName = videoName;
    this.videoPlayer = videoPlayer;
    this.videos = videos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy: with no parent, the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container. attachToRoot is
    // false so that inflate returns the inflated root rather than the parent, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.live_cams_fragment_player, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so bind below always receives the layout's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioFragmentPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The lookup order decides which id is reported. If both back and videos are missing, the
    // block exits at back and the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controls;
      Group controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatCheckBox favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.play_video;
      LottieAnimationView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_name;
      AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_player;
      YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videos;
      RecyclerView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no field of the new binding is null.
      return new RalneRioFragmentPlayerBinding((LinearLayout) rootView, back, controls, favorite,
          fullScreen, info, loading, playVideo, title, toolbar, videoContainer, videoName,
          videoPlayer, videos);
    }
    // Turns the int id of the first missing view into a readable resource name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
