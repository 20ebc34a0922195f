package lib.module.navigationmodule.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubtitleTextSetter(private val fragment: NavigationModuleNavigationFragment) {
    suspend fun run() {
        with(fragment) {
            // Text is resolved on the IO dispatcher and applied back on the calling context
            binding?.txtYourLocation?.let { textView ->
                textView.text = withContext(Dispatchers.IO) {
                    // If the route request, start point or name is null, toString() yields the
                    // literal text "null", which is then shown.
                    navigatorViewModel.getRouteRequest()?.startPoint?.name.toString()
                }
            }
        }
    }
}
