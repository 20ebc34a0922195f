/*
 * Gives fragments a view binding made by the constructor's inflate function, plus helpers for
 * collecting flows and converting dp to pixels. The binding exists only from onCreateView until
 * onDestroyView, so it is null before the view is created and after it is destroyed.
 */
package app.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    var binding: VB? = null
        private set

    fun <T> Flow<T>.collectOnViewLifecycle(block: suspend (T) -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches STARTED, is cancelled when it
            // drops below, and restarts on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // When a new value arrives, collectLatest cancels a block that is still running.
                collectLatest(block)
            }
        }

    fun Int.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            resources.displayMetrics,
        ).toInt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false returns an unattached root, because the fragment manager adds the returned
        // view to the container itself.
        binding = this.inflater(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super, so no binding refers to the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
