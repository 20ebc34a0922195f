/*
 * Acts as a function from context to job: each call launches a coroutine in the fragment's view
 * lifecycle scope that filters the history list by the captured text.
 */
package module.offlinemap.osmdroid.fragments

import android.content.Context
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SearchFilterLauncher(
    private val fragment: OsmdroidFragment,
    private val editable: Editable?
) : (Context) -> Job {

    fun launchFilter(ctx: Context): Job = fragment.viewLifecycleOwner.lifecycleScope.launch {
        FilterHistoryAction(ctx, editable, fragment).invoke()
    }

    override fun invoke(ctx: Context): Job = launchFilter(ctx)
}
