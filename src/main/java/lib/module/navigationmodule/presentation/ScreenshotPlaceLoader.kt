/*
 * Decodes a captured bitmap through the view model's flow. Each emission, whose value is ignored,
 * marks the given category true in the fragment's map and then selects it.
 */
package lib.module.navigationmodule.presentation

import android.content.Context
import android.graphics.Bitmap
import model.PoiCategory

internal class ScreenshotPlaceLoader(
    private val fragment: NavigationModuleNavigationFragment,
    private val context: Context,
    private val bitmap: Bitmap,
    private val category: PoiCategory
) {

    suspend operator fun invoke() {
        val viewModel = fragment.navigatorViewModel
        viewModel.decodeBitmapFlow(context, bitmap).collect { _ ->
            fragment.poiCategoryMap[category] = true
            fragment.selectModel(category)
        }
    }

}
