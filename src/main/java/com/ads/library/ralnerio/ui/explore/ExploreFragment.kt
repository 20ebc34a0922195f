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
import aj.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import yi.c_2
import yi.d_2
import yi.e_2

internal class ExploreFragment : BaseBindingFragment<RalneRioFragmentExploreBinding>(
    RalneRioFragmentExploreBinding::inflate
) {
    val viewModel: ExploreViewModel by activityViewModels()

    /**
     * Holds the player once it reports ready, and stays null until then, so loading a video waits
     * for this value.
     */
    private val playerState = MutableStateFlow<e_2?>(null)

    private var stateJob: Job? = null

    private lateinit var gestureDetector: GestureDetector

    private var touchStartY = 0f
    private var touchStartX = 0f
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupPlayer()
        setupGestures()
        viewModel.reloadVideos()
        collectOnViewLifecycle(viewModel.uiState, ::onStateChanged)
    }

    override fun onDestroyView() {
        // Stops the player collector and drops the touch listener, so neither outlives the view.
        stateJob?.cancel()
        binding?.swipeView?.setOnTouchListener(null)
        super.onDestroyView()
    }

    private fun setupPlayer() {
        binding?.run {
            videoContainer.outlineProvider = ViewOutlineProvider.BACKGROUND

            videoContainer.clipToOutline = true
            fullScreen.setOnClickListener {
                val state =  viewModel.uiState.value
                (state as? ExploreViewModel.State.Success)?.currentVideo?.let {
                    try {
                        val action = HomeDirections.actionToFullscreenPlayer(
                            it.videoId, it.title ?: "")
                        findNavController().navigate(action)
                    }catch (e: Exception){

                    }

                }
            }

            // Setup existing player
            lifecycle.addObserver(videoPlayer)
            val listener = object : zi.a_2() {
                override fun h(youTubePlayer: e_2) {
                    playerState.value = youTubePlayer
                }

                override fun e(youTubePlayer: e_2, state: d_2) {
                    state.toString()
                    // Handle state changes if needed
                }

                override fun f(youTubePlayer: e_2, error: c_2) {
                    Log.e("ExploreFragment", "YouTube Player Error: $error")
                }
            }
            // Without an attached context the player is never initialised, and playerState stays
            // null.
            context?.let {
                videoPlayer.c(listener, a_2.a_3(it).apply {
                    f(0)
                    c(1)
                    e(1)

                }.d())
            }
        }
    }

    private fun slideOutControls() {
        binding?.run {
            val animationDuration = 350L
            // At 1.2 times the height, for example 600 px for a 500 px container, the view clears
            // the top edge completely.
            val animationDistance = videoContainer.height * 1.2f

            // Animate video container first
            videoContainer.animate()
                .translationY(-animationDistance)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                     // Switching here happens while the container is off screen, so the new video
                     // appears only on the return slide.
                     viewModel.showNextVideo()
                    // Jumping below the view makes the next video enter from the bottom rather
                    // than reversing the exit.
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
                    // Uses the container's height so the button re-enters in step with the video.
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
                    // Reset while invisible, then fade back in 150 ms later, after the container
                    // has started returning.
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
                // Without the down event there is no start point to measure a distance from.
                if (e1 == null) return false

                // An upward swipe lowers y, so both the distance and velocityY must be below -100
                // to count.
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
            // Consuming every event keeps ACTION_DOWN reaching the detector, and onFling never
            // fires without it.
            true
        }
    }

    private suspend fun onStateChanged(state: ExploreViewModel.State) {
        when (state) {
            ExploreViewModel.State.Loading -> binding?.run {
                playVideo.visibility = View.VISIBLE
                controls.visibility = View.GONE
            }
            is ExploreViewModel.State.Success -> {
                binding?.run {
                    playVideo.visibility = View.GONE
                    controls.visibility = View.VISIBLE
                    videoName.text = state.currentVideo.title
                }

                // Cancel previous state collection
                stateJob?.cancel()

                // A StateFlow gives its current value at once, so a ready player loads
                // immediately, and a late one loads when it arrives. Cancelling the previous job
                // keeps an older state from loading its video afterwards.
                stateJob = collectOnViewLifecycle(playerState) { player ->
                    val videoId = state.currentVideo.videoId
                    if (videoId != null && player != null) {
                        // Always starts the video from 0 seconds.
                        player.c(videoId, 0f)
                    }
                }
            }
            ExploreViewModel.State.Error -> binding?.run {
                playVideo.visibility = View.VISIBLE

                controls.visibility = View.GONE
            }
        }
    }
}
