package com.ads.library.ralnerio.ui.player

import android.os.Bundle
import android.view.View

import app.player.fullscreen.FullScreenPlayerFragmentArgs
import app.fragment.BaseBindingFragment
import app.ralnerio.databinding.RalneRioFragmentFullScreenPlayerBinding

import yi.e_2

import z4.w_2

class FullScreenPlayerFragment : BaseBindingFragment<RalneRioFragmentFullScreenPlayerBinding>(RalneRioFragmentFullScreenPlayerBinding::inflate) {

    private val viewModel: FullScreenPlayerFragmentArgs by w_2(FullScreenPlayerFragmentArgs::class) {
        // The arguments are read lazily. A null Bundle throws on first use of viewModel, not at
        // creation.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            val youTubePlayerView = b.videoPlayer
            lifecycle.a(youTubePlayerView)

            val youtubeListener = object : zi.a_2() {
                override fun h(youTubePlayer: e_2) {
                    // Nothing is passed to the player when videoId is null. Otherwise it is given
                    // with 0f.
                    viewModel.videoId?.let { videoId -> youTubePlayer.c(videoId, 0f) }
                }
            }

            // Without a context, no options are built and the listener is never registered.
            context?.let { ctx ->
                val options = aj.a_2.a_3(ctx).apply {
                    f(0)
                    c(1)
                    e(1)
                }.d()
                youTubePlayerView.c(youtubeListener, options)
            }
        }
    }
}
