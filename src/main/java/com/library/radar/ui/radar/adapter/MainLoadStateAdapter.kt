/*
 * Header or footer adapter for a paged list that shows a progress indicator while Paging is
 * loading. LoadStateAdapter adds its item only for Loading or Error. On Error, the row is still
 * shown but the progress view is hidden.
 */
package com.library.radar.ui.radar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.library.radar.databinding.LoadStateViewBinding

class MainLoadStateAdapter :
    LoadStateAdapter<MainLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.binding.progress.isVisible = loadState is LoadState.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder(LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class LoadStateViewHolder(val binding: LoadStateViewBinding) : RecyclerView.ViewHolder(binding.root)
}
