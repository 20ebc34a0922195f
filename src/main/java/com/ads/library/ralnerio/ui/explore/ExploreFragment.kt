/*
 * Runs a swipeable video screen: it embeds a YouTube player, follows the view model's UI state,
 * and loads the current video into the player. The player's listener publishes the ready player
 * into playerState. Each Success state starts a collection of that flow, so a video chosen before
 * the player is ready still loads once onReady fires. An upward fling on the swipe area slides the
 * video out, asks the view model for the next video, then slides the new one in from below. The
 * fullscreen button navigates with the current video's id and title.
 */
package com.ads.library.ralnerio.ui.explore

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.fragment.BaseBindingFragment
import app.ralnerio.databinding.RalneRioFragmentExploreBinding
import app.ralnerio.nav.HomeDirections
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class ExploreFragment : BaseBindingFragment<RalneRioFragmentExploreBinding>(
    RalneRioFragmentExploreBinding::inflate
) {
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view.
     */
    val viewModel: ExploreViewModel by activityViewModels()

    /**
     * Null until onReady fires and again after the view is destroyed; onStateChanged loads videos
     * only into a non-null value.
     */
    private val playerState = MutableStateFlow<YouTubePlayer?>(null)

    /**
     * Only the newest Success keeps a live collection, so a stale video id never loads over the
     * current one.
     */
    private var stateJob: Job? = null

    private lateinit var gestureDetector: GestureDetector

    /**
     * Recorded on each ACTION_DOWN as the start point of the current touch.
     */
    private var touchStartY = 0f
    private var touchStartX = 0f
    /**
     * The player and touch handling are set up before the reload and state collection, so the
     * listener and swipe handler exist when the first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupPlayer()
        setupGestures()
        viewModel.reloadVideos()
        viewModel.uiState.collectOnViewLifecycle(::onStateChanged)
    }

    /**
     * Cancelling the collection and clearing the player stops loadVideo from running on a player
     * whose view is gone.
     */
    override fun onDestroyView() {
        stateJob?.cancel()
        playerState.value = null
        binding?.swipeView?.setOnTouchListener(null)
        super.onDestroyView()
    }

    private fun setupPlayer() {
        binding?.run {
            // Clipping to the background outline makes the video follow the background's shape,
            // such as rounded corners.
            videoContainer.outlineProvider = ViewOutlineProvider.BACKGROUND

            videoContainer.clipToOutline = true
            fullScreen.setOnClickListener {
                // The state is read at click time, so only a Success with a current video
                // navigates, and a null title is passed as an empty string.
                val state =  viewModel.uiState.value
                (state as? ExploreViewModel.UiState.Success)?.currentVideo?.let {
                    try {
                        val action = HomeDirections.actionToFullscreenPlayer(
                            it.videoId, it.title ?: "")
                        // Any exception from building the action or navigating is caught and
                        // ignored, so the click leaves the screen unchanged.
                        findNavController().navigate(action)
                    }catch (e: Exception){

                    }

                }
            }

            // Setup existing player
            lifecycle.addObserver(videoPlayer)
            val listener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Setting the value wakes any collector started in onStateChanged, which then
                    // loads the pending video.
                    playerState.value = youTubePlayer
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    state.toString()
                    // Handle state changes if needed
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    Log.e("ExploreFragment", "YouTube Player Error: $error")
                }
            }
            // Initialization runs only while the fragment has a context; controls(0) hides the
            // player's own controls, autoplay(1) starts playback, and ccLoadPolicy(1) shows
            // captions.
            context?.let {
                videoPlayer.initialize(listener, IFramePlayerOptions.Builder().apply {
                    controls(0)
                    autoplay(1)
                    ccLoadPolicy(1)

                }.build())
            }
        }
    }

    private fun slideOutControls() {
        binding?.run {
            val animationDuration = 350L
            // For a 500 px container this gives 600 px, so the container leaves its place entirely
            // before it is reset.
            val animationDistance = videoContainer.height * 1.2f

            // Animate video container first
            videoContainer.animate()
                .translationY(-animationDistance)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                     // The next video is requested only after the slide-out ends; the container
                     // then jumps one height below and slides back to 0, so the new video enters
                     // from the bottom.
                     viewModel.showNextVideo()
                    videoContainer.translationY = videoContainer.height.toFloat()
                    videoContainer.animate()
                        .translationY(0f)
                        .setDuration(animationDuration)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                .start()

            // Animate fullscreen button simultaneously
            fullScreen.animate()
                .translationY(-animationDistance)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // The button restarts from the container's height, not its own, so both move
                    // in from the same offset.
                    fullScreen.translationY = videoContainer.height.toFloat()
                    fullScreen.animate()
                        .translationY(0f)
                        .setDuration(animationDuration)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
                .start()

            // Animate controls separately with a slight delay
            controls.animate()
                .alpha(0f)
                .translationY(-50f)
                .setDuration(200L)
                .withEndAction {
                    // The controls fade out while rising 50 px over 200 ms, then drop back into
                    // place and fade in after a 150 ms delay.
                    controls.translationY = 0f
                    controls.animate()
                        .alpha(1f)
                        .setDuration(200L)
                        .setStartDelay(150L)
                        .start()
                }
                .start()
        }
    }

    private fun setupGestures() {
        gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Without a starting event no distance can be measured, so the fling is not
                // treated as a swipe.
                if (e1 == null) return false

                // An upward swipe needs y to fall by more than 100 px and a velocity below -100;
                // e.g. 800 to 650 (-150) at -900 qualifies, while downward or sideways flings
                // return false.
                val swipeMinDistance = 100
                val swipeMinVelocity = 100

                // Detect up swipe
                if (e2.y - e1.y < -swipeMinDistance && velocityY < -swipeMinVelocity) {
                    slideOutControls()
                    return true
                }

                return false
            }
        })

        // Every event goes to the detector so it can recognise a fling, and returning true
        // consumes all touches on this view.
        binding?.swipeView?.setOnTouchListener { _, event ->


            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.y
                    touchStartX = event.x
                    gestureDetector.onTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.y - touchStartY

                    // Allow gesture detector to process the swipe
                    gestureDetector.onTouchEvent(event)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    gestureDetector.onTouchEvent(event)
                }
            }
            true
        }
    }

    private suspend fun onStateChanged(state: ExploreViewModel.UiState) {
        when (state) {
            ExploreViewModel.UiState.Loading -> binding?.run {
                playVideo.visibility = View.VISIBLE
                controls.visibility = View.GONE
            }
            is ExploreViewModel.UiState.Success -> {
                binding?.run {
                    playVideo.visibility = View.GONE
                    controls.visibility = View.VISIBLE
                    videoName.text = state.currentVideo.title
                }

                // Cancel previous state collection
                stateJob?.cancel()

                // A StateFlow collector receives the current value at once, so a ready player
                // loads the video from 0 seconds right away; otherwise it loads on onReady, and a
                // null video id is skipped.
                stateJob = playerState.collectOnViewLifecycle { player ->
                    val videoId = state.currentVideo.videoId
                    if (videoId != null && player != null) {
                        player.loadVideo(videoId, 0f)
                    }
                }
            }
            // Error shows the same layout as Loading: playVideo visible and controls hidden.
            ExploreViewModel.UiState.Error -> binding?.run {
                playVideo.visibility = View.VISIBLE

                controls.visibility = View.GONE
            }
        }
    }
}
