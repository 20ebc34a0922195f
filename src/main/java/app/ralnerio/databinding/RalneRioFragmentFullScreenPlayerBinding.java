/*
 * Binds the full-screen player layout, whose ConstraintLayout root holds one required child, a
 * YouTube player view. inflate builds the hierarchy and calls bind, which either returns the
 * binding or throws a NullPointerException naming the video_player ID.
 */
package app.ralnerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioFragmentFullScreenPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YouTubePlayerView videoPlayer;

    public RalneRioFragmentFullScreenPlayerBinding(@NonNull ConstraintLayout rootView,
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
    public static RalneRioFragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.live_cams_fragment_full_screen_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentFullScreenPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // With a single lookup the labeled block still serves: a null player breaks out with
            // id set to Ids.video_player.
            id = Ids.video_player;
            YouTubePlayerView videoPlayer = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException
            // even though the child was found.
            return new RalneRioFragmentFullScreenPlayerBinding((ConstraintLayout) rootView,
                    videoPlayer);
        }
        // The name comes from the root's Resources, so an ID not defined there makes
        // getResourceName throw Resources.NotFoundException instead of producing the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
