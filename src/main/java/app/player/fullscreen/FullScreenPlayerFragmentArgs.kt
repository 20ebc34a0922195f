/*
 * Rebuilds the full-screen player's navigation arguments from a Bundle, using an empty string for
 * any key that is absent.
 */
package app.player.fullscreen

import android.os.Bundle

import navigation.NavigationArgs

data class FullScreenPlayerFragmentArgs(
    val videoId: String?,
    val videoName: String
) : NavigationArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenPlayerFragmentArgs {
            bundle.classLoader = FullScreenPlayerFragmentArgs::class.java.classLoader
            // Only a missing key gives ""; a key that is present but mapped to null gives a null
            // videoId.
            val videoId = if (bundle.containsKey("videoId")) bundle.getString("videoId") else ""
            val videoName = if (bundle.containsKey("videoName")) {
                // videoName cannot be null, so a key that is present with a null value throws
                // instead of falling back to "".
                bundle.getString("videoName")
                    ?: throw kotlin.IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
            } else ""
            return FullScreenPlayerFragmentArgs(
                videoId,
                videoName
            )
        }
    }
}
