/*
 * Binds the live_cams_list_item_player layout, a ConstraintLayout with four required children, so
 * a caller can set the channel name, favorite checkbox, image and video name of one entry through
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind checks each id
 * in turn and either builds the object or throws, naming the first id that is absent.
 */
package com.ads.library.livecams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.library.livecams.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RalneRioListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView channelName;

  @NonNull
  public final AppCompatCheckBox favorite;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView videoName;

  private RalneRioListItemPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView channelName, @NonNull AppCompatCheckBox favorite,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView videoName) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.favorite = favorite;
    this.image = image;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalneRioListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalneRioListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout params, and
    // inflate returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.live_cams_list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalneRioListItemPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order: if favorite and video_name are both missing, favorite is the one
    // reported.
    missingId: {
      id = R.id.channel_name;
      AppCompatTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatCheckBox favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_name;
      AppCompatTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new RalneRioListItemPlayerBinding((ConstraintLayout) rootView, channelName, favorite,
          image, videoName);
    }
    // Resolves the first failed id to its resource name, so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
