/*
 * Binds the explore fragment layout, collecting ten required child views beneath a LinearLayout
 * root. Among them are a YouTube player view, a video container, name and title texts, two Lottie
 * animation views, a favorite check box, a full-screen image, a control Group and a swipe view.
 * inflate inflates the layout against the given parent and passes the result to bind. bind checks
 * the IDs one after another, in alphabetical order of their names, and stops at the first one it
 * cannot find, so a binding exists only when all ten views are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ralnerio.Ids;
import ralnerio.Layouts;

/** @noinspection ALL*/
public final class RalneRioFragmentExploreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A ConstraintLayout Group, which draws nothing itself and applies visibility changes to the
     * views it references.
     */
    @NonNull
    public final Group controls;

    @NonNull
    public final AppCompatCheckBox favorite;

    @NonNull
    public final ImageView fullScreen;

    /**
     * Bound to Ids.live_cams_lottieanimationview, a different view from playVideo even though both
     * are Lottie animation views.
     */
    @NonNull
    public final LottieAnimationView ralneRioLottieanimationview;

    @NonNull
    public final LottieAnimationView playVideo;

    /**
     * Held as a plain View, so bind accepts any view type found under this ID without a cast.
     */
    @NonNull
    public final View swipeView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout videoContainer;

    @NonNull
    public final AppCompatTextView videoName;

    @NonNull
    public final YouTubePlayerView videoPlayer;

    public RalneRioFragmentExploreBinding(@NonNull LinearLayout rootView, @NonNull Group controls,
            @NonNull AppCompatCheckBox favorite, @NonNull ImageView fullScreen,
            @NonNull LottieAnimationView ralneRioLottieanimationview,
            @NonNull LottieAnimationView playVideo, @NonNull View swipeView,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout videoContainer,
            @NonNull AppCompatTextView videoName, @NonNull YouTubePlayerView videoPlayer) {
        this.rootView = rootView;
        this.controls = controls;
        this.favorite = favorite;
        this.fullScreen = fullScreen;
        this.ralneRioLottieanimationview = ralneRioLottieanimationview;
        this.playVideo = playVideo;
        this.swipeView = swipeView;
        this.title = title;
        this.videoContainer = videoContainer;
        this.videoName = videoName;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneRioFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView below is called
        // on it.
        View root = inflater.inflate(Layouts.live_cams_fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneRioFragmentExploreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // The lookups run in the order of the constructor's parameters, from controls to
            // videoPlayer. If, say, controls and favorite are present and fullScreen is absent,
            // the break leaves id equal to Ids.full_screen and the later seven views are never
            // searched.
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

            id = Ids.live_cams_lottieanimationview;
            LottieAnimationView ralneRioLottieanimationview = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ralneRioLottieanimationview == null) {
                break missingId;
            }

            id = Ids.play_video;
            LottieAnimationView playVideo = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playVideo == null) {
                break missingId;
            }

            id = Ids.swipeView;
            // There is no cast here, so this step cannot fail with ClassCastException; only
            // absence of the view stops it.
            View swipeView = ViewBindings.findChildViewById(rootView, id);
            if (swipeView == null) {
                break missingId;
            }

            id = Ids.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            // Casting the root to LinearLayout matches the type of the rootView field; all ten
            // children were found below this same root.
            return new RalneRioFragmentExploreBinding((LinearLayout) rootView, controls, favorite,
                    fullScreen, ralneRioLottieanimationview, playVideo, swipeView, title,
                    videoContainer, videoName, videoPlayer);
        }
        // Only the last ID assigned before the break is reported, so supplying one missing view
        // can reveal the next one on the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
