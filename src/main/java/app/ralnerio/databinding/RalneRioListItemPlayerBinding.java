/*
 * Binds one video list item: a ConstraintLayout root with a channel name text, a favorite check
 * box, a shapeable image and a video name text. inflate hands the inflated root to bind, which
 * checks the four IDs in alphabetical order. bind throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioListItemPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView channelName;

    /**
     * Uses the same ID name, favorite, as the player and explore layouts, but is resolved only
     * under this item's root.
     */
    @NonNull
    public final AppCompatCheckBox favorite;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatTextView videoName;

    public RalneRioListItemPlayerBinding(@NonNull ConstraintLayout rootView,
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
    public static RalneRioListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no single-argument inflate here, so callers always supply the parent and the
        // attach flag.
        View root = inflater.inflate(Layouts.live_cams_list_item_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioListItemPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = Ids.channel_name;
            // If channel_name is absent, bind stops at once and none of the other three views are
            // searched.
            AppCompatTextView channelName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = Ids.favorite;
            AppCompatCheckBox favorite = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = Ids.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = Ids.video_name;
            // videoName and channelName share the AppCompatTextView type, so only their IDs decide
            // which field gets which view.
            AppCompatTextView videoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, matching the rootView field and the return
            // type of getRoot.
            return new RalneRioListItemPlayerBinding((ConstraintLayout) rootView, channelName,
                    favorite, image, videoName);
        }
        // id holds the last ID tried, which is the missing one; getResourceName gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
