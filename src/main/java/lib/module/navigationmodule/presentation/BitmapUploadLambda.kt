/*
 * Decodes a bitmap through the fragment's view model and, for each emitted result, refreshes the
 * trip stats in the fragment's view lifecycle scope.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BitmapUploadLambda(private val fragment: NavigationModuleNavigationFragment, private val context: Context, private val bitmap: Bitmap) {
    suspend fun run() {
        with(fragment) {
            navigatorViewModel.decodeBitmapFlow(this@BitmapUploadLambda.context, bitmap).collectLatest {
                // The refresh is launched outside the collector, so a newer emission from
                // collectLatest does not cancel it; it ends only when the fragment's view
                // lifecycle does.
                viewLifecycleOwner.lifecycleScope.launch {
                    updateTripStats()
                }
            }
        }
    }
}
