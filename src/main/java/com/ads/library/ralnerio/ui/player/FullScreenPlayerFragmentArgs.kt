/*
 * Carries the full-screen player's two navigation arguments: a nullable video id and a non-null
 * video name. It converts them to and from a Bundle or a SavedStateHandle under the keys "videoId"
 * and "videoName". The to- methods write both keys. The companion's readers look up the same keys,
 * and each falls back to an empty string when a key is absent, so a written value round-trips
 * unchanged.
 */
package com.ads.library.ralnerio.ui.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullScreenPlayerFragmentArgs(
    val videoId: String? = "",
    val videoName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("videoId", this.videoId)
        __outBundle.putString("videoName", this.videoName)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["videoId"] = this.videoId
        __outSavedStateHandle["videoName"] = this.videoName
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): FullScreenPlayerFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            __bundle.classLoader = FullScreenPlayerFragmentArgs::class.java.classLoader
            // An absent key gives "", but a key stored with a null value gives null, so callers
            // must handle both an empty and a null id.
            val __out_videoId: String? = if (__bundle.containsKey("videoId")) {
                __bundle.getString("videoId")
            } else {
                ""
            }
            val __out_videoName: String = if (__bundle.containsKey("videoName")) {
                val videoName = __bundle.getString("videoName")
                // A present key holding null is rejected with IllegalArgumentException, while an
                // absent key quietly becomes "", which keeps videoName non-null.
                videoName ?: throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return FullScreenPlayerFragmentArgs(__out_videoId, __out_videoName)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): FullScreenPlayerFragmentArgs {
            // The same rules as fromBundle apply: an absent key gives "" and an explicit null
            // stays null.
            val __out_videoId: String? = if (__savedStateHandle.contains("videoId")) {
                __savedStateHandle.get<String>("videoId")
            } else {
                ""
            }
            val __out_videoName: String = if (__savedStateHandle.contains("videoName")) {
                val videoName = __savedStateHandle.get<String>("videoName")
                // As in fromBundle, only a present but null name throws.
                videoName ?: throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return FullScreenPlayerFragmentArgs(__out_videoId, __out_videoName)
        }
    }
}
