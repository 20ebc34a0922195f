/*
 * Navigation action to the fullscreen player, carrying a video id and name. The companion factory
 * returns the action as NavDirections.
 */
package app.ralnerio.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.Ids

abstract class HomeDirections private constructor() {
  companion object {
    public fun actionToFullscreenPlayer(videoId: String?, videoName: String): NavDirections =
        ToFullscreenPlayerAction(videoId, videoName)
  }

  public data class ToFullscreenPlayerAction(
    public val videoId: String?,
    public val videoName: String,
  ) : NavDirections {
    override public val actionId: Int = Ids.live_cams_action_to_fullscreen_player

    /**
     * A new Bundle is built on each read, so changes a caller makes to it leave the action
     * unchanged.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // A null videoId is stored under its key as a null value.
        result.putString("videoId", this.videoId)
        result.putString("videoName", this.videoName)
        return result
      }
  }
}
