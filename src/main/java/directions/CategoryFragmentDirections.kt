/*
 * Builds the navigation action that opens a category: actionOpenCategory wraps a category id and
 * an optional video id, and arguments packs them into a new Bundle under "categoryId" and
 * "videoId", the keys the destination must read.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.Ids

abstract class CategoryFragmentDirections private constructor() {
  companion object {
    public fun actionOpenCategory(categoryId: Int, videoId: String?): NavDirections =
        OpenCategoryAction(categoryId, videoId)
  }

  public data class OpenCategoryAction(
    public val categoryId: Int,
    public val videoId: String?,
  ) : NavDirections {
    override public val actionId: Int = Ids.live_cams_action_open_category

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        result.putString("videoId", this.videoId)
        return result
      }
  }
}
