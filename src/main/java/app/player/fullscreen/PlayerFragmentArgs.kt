/*
 * Rebuilds the player's navigation arguments from a Bundle, where categoryId is required and a
 * missing videoId becomes "".
 */
package app.player.fullscreen

import android.os.Bundle

import navigation.NavigationArgs

data class PlayerFragmentArgs(
    val categoryId: Int,
    val videoId: String?
) : NavigationArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            val categoryId: Int
            // categoryId has no default, so a missing key throws; getInt by itself would quietly
            // return 0.
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // As in the full-screen arguments, a key mapped to null still gives a null videoId.
            val videoId = if (bundle.containsKey("videoId")) bundle.getString("videoId") else ""
            return PlayerFragmentArgs(
                categoryId,
                videoId
            )
        }
    }
}
