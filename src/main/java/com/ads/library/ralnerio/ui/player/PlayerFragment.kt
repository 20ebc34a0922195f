/*
 * Plays a video from a category and lists the category's other videos below it, rendering whatever
 * state the activity-scoped PlayerViewModel emits. The repository is built from the navigation
 * argument categoryId and handed to the view model before its uiState is collected, and every
 * state goes through onStateChanged. The YouTube player reports itself ready asynchronously into
 * the youTubePlayer flow. Each Success state then collects that flow, so the selected video is
 * cued as soon as a player exists. The player reference is cleared when the view is destroyed, so
 * a recreated view waits for its own player.
 */
package com.ads.library.ralnerio.ui.player

import app.ralnerio.ui.CamAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ralnerio.databinding.RalneRioFragmentPlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.helper.ads.library.core.utils.safeNavigateTo
import app.fragment.BaseBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.player.fullscreen.FullScreenPlayerDialog
import repository.CamsRepository

class PlayerFragment : BaseBindingFragment<RalneRioFragmentPlayerBinding>(
    RalneRioFragmentPlayerBinding::inflate,
) {

    private val navArgs: PlayerFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the current state and selection survive this fragment's view
     * being recreated.
     */
    private val viewModel: PlayerViewModel by activityViewModels()

    /**
     * Holds the collector that cues the latest Success state's video into the player.
     */
    private var stateJob: Job? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Created lazily, on first use in onViewCreated, from the categoryId passed in the navigation
     * arguments.
     */
    private val repository: CamsRepository by lazy { CamsRepository.create(navArgs.categoryId) }
    /**
     * Tapping a row hands that video to viewModel.selectVideo.
     */
    private val adapter: CamAdapter by lazy { CamAdapter { viewModel.selectVideo(it) } }
    /**
     * Stays null until the player's onReady fires.
     */
    private val youTubePlayer = MutableStateFlow<YouTubePlayer?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.also {
            // Moves the toolbar down by the top inset of the system bars and IME together, and
            // returns the insets unconsumed so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { v, insets ->
                val insetsCompat = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()

                val finalInsets = insets.getInsets(insetsCompat)

                it.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = finalInsets.top
                }

                insets
            }

            it.back.setOnClickListener { findNavController().navigateUp() }
            it.info.setOnClickListener { clicked -> FullScreenPlayerDialog(clicked.context).show() }

            // Reuses the manager from an earlier view of this fragment if one exists.
            layoutManager = layoutManager ?: LinearLayoutManager(view.context)

            it.videos.layoutManager = layoutManager
            it.videos.adapter = adapter

            // Clips the player to the outline of the container's background.
            it.videoContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.videoContainer.clipToOutline = true

            it.fullScreen.setOnClickListener {
                // A click does nothing unless the state is Success with a selected video; a
                // missing title is passed as an empty name.
                val state = viewModel.uiState.value as? PlayerViewModel.ViewState.Success

                state?.selectedVideo?.also { video ->
                    safeNavigateTo(PlayerFragmentDirections) {
                        actionToFullscreen(videoId = video.videoId, videoName = video.title ?: "")
                    }
                }
            }

            lifecycle.addObserver(it.videoPlayer)

            val listener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@PlayerFragment.youTubePlayer.value = youTubePlayer
                }
            }

            // Hides the player controls, autoplays, and shows captions by default; the player is
            // initialized only while a context is present.
            context?.also { context ->
                val options = IFramePlayerOptions.Builder()
                    .controls(0)
                    .autoplay(1)
                    .ccLoadPolicy(1)
                    .build()

                it.videoPlayer.initialize(listener, options)
            }
        }

        // The repository is set before uiState is collected.
        viewModel.setPlayerCategory(repository)
        viewModel.uiState.collectOnViewLifecycle(::onStateChanged)
    }

    override fun onDestroyView() {
        binding?.apply {
            // The layout manager outlives the view (it is reused by the next one), so it is
            // detached here; a RecyclerView still holding it would make the next view throw.
            videos.adapter = null
            videos.layoutManager = null
        }
        // Clears the stale player so cue requests wait for the next view's onReady.
        youTubePlayer.value = null
        super.onDestroyView()
    }

    private suspend fun onStateChanged(state: PlayerViewModel.ViewState) {
        when (state) {
            // A failure leaves the screen as it is.
            PlayerViewModel.ViewState.Fail -> Unit
            is PlayerViewModel.ViewState.Success -> {
                // The list shows every video except the one being played.
                val videos = withContext(Dispatchers.Default) {
                    // Filtering runs off the main thread; for videos A, B, C with B selected, the
                    // list gets A and C.
                    state.videos.filter { it.videoId != state.selectedVideo.videoId }
                }

                // The spinner is hidden and the title is set only after the list diff has been
                // applied.
                adapter.submitList(videos) {
                    binding?.also {
                        it.loading.visibility = View.GONE
                        it.videos.visibility = View.VISIBLE

                        it.videoName.text = state.selectedVideo.title
                    }
                }

                // Cancels the previous collector, so an older selection can't be cued over the new
                // one.
                stateJob?.cancel()
                // Fires with the current player and again whenever it changes; while the player is
                // null, nothing is cued.
                stateJob = youTubePlayer.collectOnViewLifecycle {
                    val videoId = state.selectedVideo.videoId
                    if (videoId != null) {
                        // Cues the video at 0 seconds instead of loading it for immediate play.
                        it?.cueVideo(videoId, 0.0f)
                    }
                }
            }

            PlayerViewModel.ViewState.Loading -> {
                binding?.also {
                    // The list is emptied only while a view binding exists.
                    adapter.submitList(emptyList())

                    it.loading.visibility = View.VISIBLE
                    it.videos.visibility = View.GONE
                }
            }
        }
    }
}
