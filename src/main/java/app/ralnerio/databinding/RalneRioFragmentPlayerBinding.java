/*
 * Binds the player fragment layout, gathering thirteen required child views under a LinearLayout
 * root. Among them are back, info and full-screen images, a toolbar, a video container, a YouTube
 * player view, a circular progress indicator and a RecyclerView named videos. inflate inflates the
 * layout and passes it to bind. bind resolves the IDs in alphabetical order of their names and
 * throws on the first one it cannot find, so the constructor only ever receives non-null views
 * from it.
 */
package app.ralnerio.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioFragmentPlayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
     * references.
     */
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

    /**
     * RecyclerView bound from Ids.videos, which sorts after video_player and so is the last lookup
     * in bind.
     */
    @NonNull
    public final RecyclerView videos;

    public RalneRioFragmentPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull Group controls, @NonNull AppCompatCheckBox favorite,
            @NonNull ImageView fullScreen, @NonNull ImageView info,
            @NonNull CircularProgressIndicator loading, @NonNull LottieAnimationView playVideo,
            @NonNull AppCompatTextView title, @NonNull LinearLayout toolbar,
            @NonNull ConstraintLayout videoContainer, @NonNull AppCompatTextView videoName,
            @NonNull YouTubePlayerView videoPlayer, @NonNull RecyclerView videos) {
        // Each parameter is stored as given and the constructor does no null checks, so code
        // calling it directly must pass the views bind would have found.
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
    public static RalneRioFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root LayoutParams from it without attaching; attachToParent
        // true with a null parent throws when addView is called.
        View root = inflater.inflate(Layouts.live_cams_fragment_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // A missing view late in the order is detected only after every earlier search. If
            // only videos is absent, the twelve earlier lookups succeed and the break leaves id
            // equal to Ids.videos.
            id = Ids.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = Ids.controls;
            Group controls = (Group) ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }

            id = Ids.favorite;
            AppCompatCheckBox favorite = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = Ids.full_screen;
            ImageView fullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullScreen == null) {
                break missingId;
            }

            id = Ids.info;
            // info, back and fullScreen are all plain ImageView fields, so only their IDs tell
            // them apart.
            ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = Ids.loading;
            // The cast requires the Material CircularProgressIndicator type, so a plain
            // ProgressBar under this ID would fail with ClassCastException rather than with the
            // missing-view error.
            CircularProgressIndicator loading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = Ids.play_video;
            LottieAnimationView playVideo = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playVideo == null) {
                break missingId;
            }

            id = Ids.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Ids.toolbar;
            // Expected to be a LinearLayout; any other view type under this ID fails the cast.
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = Ids.video_container;
            ConstraintLayout videoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = Ids.video_name;
            AppCompatTextView videoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            id = Ids.video_player;
            YouTubePlayerView videoPlayer = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = Ids.videos;
            RecyclerView videos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (videos == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the lookup
            // order. Swapping two views of the same type, such as back and fullScreen or title and
            // videoName, would compile but bind the wrong view to each field.
            return new RalneRioFragmentPlayerBinding((LinearLayout) rootView, back, controls,
                    favorite, fullScreen, info, loading, playVideo, title, toolbar, videoContainer,
                    videoName, videoPlayer, videos);
        }
        // Reached only through a break; id names the first missing view in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
