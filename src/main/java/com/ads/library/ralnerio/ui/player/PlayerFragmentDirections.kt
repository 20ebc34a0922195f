/*
 * Describes the navigation from the player screen to the fullscreen player, carrying the video id
 * and the display name. The companion factory returns a PlayerToFullscreenAction. That action
 * exposes a fixed action id and packs both values into a Bundle. Two actions are equal when both
 * fields match.
 */
package com.ads.library.ralnerio.ui.player

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.Ids

abstract class PlayerFragmentDirections private constructor() {
  companion object {
    public fun actionToFullscreen(videoId: String?, videoName: String): NavDirections =
        PlayerToFullscreenAction(videoId, videoName)
  }

  public class PlayerToFullscreenAction(
    public val videoId: String?,
    public val videoName: String,
  ) : NavDirections {
    override public val actionId: Int =
        Ids.live_cams_action_live_cams_playerfragment_to_live_cams_fullscreenplayerfragment

    /**
     * A new Bundle is built on every read, and a null videoId is stored as a null string.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("videoId", this.videoId)
        result.putString("videoName", this.videoName)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlayerToFullscreenAction) return false
      if (videoId != other.videoId) return false
      if (videoName != other.videoName) return false
      return true
    }

    override fun hashCode(): Int {
      // A null videoId hashes as 0; for example, id "a" and name "b" give 31 * "a".hashCode() +
      // "b".hashCode().
      var result = videoId?.hashCode() ?: 0
      result = 31 * result + videoName.hashCode()
      return result
    }

    override fun toString(): String {
      return "RalneRioActionRalneRioPlayerfragmentToRalneRioFullscreenplayerfragment(videoId=${videoId}, videoName=${videoName})"
    }
  }
}
