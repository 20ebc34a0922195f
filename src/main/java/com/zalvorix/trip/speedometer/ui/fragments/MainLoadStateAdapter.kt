/*
 * Shows a footer row for Paging load state in a RecyclerView: LoadStateAdapter decides when the
 * row exists, onCreateViewHolder inflates the load-state layout, and onBindViewHolder toggles its
 * progress view.
 */
package com.zalvorix.trip.speedometer.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.library.radar.databinding.LoadStateViewBinding

class MainLoadStateAdapter :
    LoadStateAdapter<MainLoadStateAdapter.LoadStateViewHolder>() {

    inner class LoadStateViewHolder(
        val binding: LoadStateViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        /**
         * The progress view is visible only for Loading and hidden for Error or NotLoading.
         */
        holder.binding.progress.isVisible = loadState is LoadState.Loading
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ) = LoadStateViewHolder(
        LoadStateViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
