package com.ads.library.ralnerio.ui.player

import android.os.Bundle
import android.view.View

import app.fragment.BaseBindingFragment
import app.ralnerio.databinding.RalneRioFragmentFullScreenPlayerBinding

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import androidx.navigation.NavArgsLazy

class FullScreenPlayerFragment : BaseBindingFragment<RalneRioFragmentFullScreenPlayerBinding>(RalneRioFragmentFullScreenPlayerBinding::inflate) {

    private val args: FullScreenPlayerFragmentArgs by NavArgsLazy(FullScreenPlayerFragmentArgs::class) {
        // The arguments are read lazily. A null Bundle throws on first use of args, not at
        // creation.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            val youTubePlayerView = b.videoPlayer
            lifecycle.addObserver(youTubePlayerView)

            val youtubeListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Nothing is passed to the player when videoId is null. Otherwise it is given
                    // with 0f.
                    args.videoId?.let { videoId -> youTubePlayer.loadVideo(videoId, 0f) }
                }
            }

            // Without a context, no options are built and the listener is never registered.
            context?.let { ctx ->
                val options = IFramePlayerOptions.Builder().apply {
                    controls(0)
                    autoplay(1)
                    ccLoadPolicy(1)
                }.build()
                youTubePlayerView.initialize(youtubeListener, options)
            }
        }
    }
}
