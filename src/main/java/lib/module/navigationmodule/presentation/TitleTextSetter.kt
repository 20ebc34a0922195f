package lib.module.navigationmodule.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TitleTextSetter(private val fragment: NavigationModuleNavigationFragment) {
    suspend fun run() {
        // When binding is null, the place name is never resolved and the text is left untouched.
        with(fragment) {
            // Text is resolved on the IO dispatcher and applied back on the calling context
            binding?.txtTargetLocation?.let { textView ->
                textView.text = withContext(Dispatchers.IO) {
                    CurrentPlaceNameProvider.currentPlaceName(fragment)
                }
            }
        }
    }
}
