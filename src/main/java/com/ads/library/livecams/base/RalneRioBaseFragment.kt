/*
 * Base fragment that builds a ViewBinding through the constructor-supplied factory, holds it only
 * while the view exists, and adds helpers for view-lifecycle flow collection and dp conversion.
 * Overrides of onCreateView must call super so binding is set.
 */
package com.ads.library.livecams.base

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class RalneRioBaseFragment<V : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : Fragment() {

    var binding: V? = null
        private set

    // Collects this flow while the view lifecycle is at least STARTED.
    fun <T> Flow<T>.collectWithLifecycle(block: suspend (T) -> Unit): Job {
        val owner = viewLifecycleOwner
        return owner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and restarts when it returns;
            // collectLatest cancels an unfinished block when a newer value arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLatest(block)
            }
        }
    }

    /**
     * The result is truncated toward zero, e.g. value 3 at 1.5 px per dp gives 4.5, returned as 4.
     */
    fun dp(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container to the fragment framework.
        binding = this.inflater(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
