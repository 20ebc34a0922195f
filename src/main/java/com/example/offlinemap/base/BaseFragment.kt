/*
 * Base fragment that keeps a single view binding across view recreation and calls setupViews each
 * time the view is created. It also wraps navigation and coroutine launching tied to the view
 * lifecycle. The binding is created in onCreateView and never cleared here, so it stays non-null
 * after the first view.
 */
package com.example.offlinemap.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding>(
    private val inflateFactory: (LayoutInflater) -> VB,
) : Fragment() {

    var binding: VB? = null
    var bundle: Bundle? = null

    private fun goBack(){
        // Pops only when an entry sits behind the current one, so at the start destination nothing
        // happens.
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        }
    }
    /**
     * Example: on stack A,B,C this returns to A. On A,B the second call finds no previous entry
     * and stays on A.
     */
    fun doubleBack(){
        goBack()
        goBack()
    }

    // Launched in the view lifecycle scope, repeated while the fragment is at least CREATED.
    fun launchOnCreate(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view lifecycle drops below CREATED and restarts if
            // it reaches CREATED again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                block()
            }
        }
    }

    fun navigateTo(destinationId: Int, bundle: Bundle? = null) {
        findNavController().navigate(destinationId, bundle)
    }

    // Reuses an existing binding when the view is recreated.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding?.root ?: inflateFactory(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Called from onViewCreated on every view creation, including views rebuilt around the cached
     * binding.
     */
    abstract fun setupViews(): VB
}
