/*
 * Binds the full-screen player layout and exposes its YouTubePlayerView from the
 * android-youtube-player library as videoPlayer. inflate creates the view tree and hands it to
 * bind; bind also accepts an existing tree, finds video_player under it and wraps both, throwing
 * when that view is absent.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class RalneRioFragmentFullScreenPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView videoPlayer;

  private RalneRioFragmentFullScreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioFragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioFragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's ConstraintLayout root, which bind
    // later casts; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.live_cams_fragment_full_screen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioFragmentFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Even with one required view the labelled block is used, so a null lookup jumps past the
    // return to the exception with id holding R.id.video_player.
    missingId: {
      id = R.id.video_player;
      YouTubePlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new RalneRioFragmentFullScreenPlayerBinding((ConstraintLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
