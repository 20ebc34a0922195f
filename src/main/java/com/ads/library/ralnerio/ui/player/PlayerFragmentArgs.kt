/*
 * Carries the player's navigation arguments: a required integer category id and an optional,
 * nullable video id. It writes them to and reads them from a Bundle or a SavedStateHandle under
 * "categoryId" and "videoId". categoryId has no default, so both readers throw
 * IllegalArgumentException when the key is absent. An absent videoId becomes "", while a stored
 * null stays null.
 */
package com.ads.library.ralnerio.ui.player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(
    val categoryId: Int,
    val videoId: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // categoryId is stored as a primitive int, which is what fromBundle's getInt reads back.
        __outBundle.putInt("categoryId", this.categoryId)
        __outBundle.putString("videoId", this.videoId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["categoryId"] = this.categoryId
        __outSavedStateHandle["videoId"] = this.videoId
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): PlayerFragmentArgs {
            __bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            val __out_categoryId: Int
            if (__bundle.containsKey("categoryId")) {
                // Bundle.getInt returns 0 rather than failing when the stored value is not an int.
                val categoryId = __bundle.getInt("categoryId")
                __out_categoryId = categoryId
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __out_videoId: String? = if (__bundle.containsKey("videoId")) {
                __bundle.getString("videoId")
            } else {
                ""
            }
            return PlayerFragmentArgs(__out_categoryId, __out_videoId)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): PlayerFragmentArgs {
            val __out_categoryId: Int
            if (__savedStateHandle.contains("categoryId")) {
                // The handle stores values as boxed objects, so a present key can still hold null,
                // and that case is rejected separately from a missing key.
                val categoryId = __savedStateHandle.get<Int>("categoryId")
                __out_categoryId = categoryId ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // Example: a handle holding only categoryId 5 yields PlayerFragmentArgs(5, "").
            val __out_videoId: String? = if (__savedStateHandle.contains("videoId")) {
                __savedStateHandle.get<String>("videoId")
            } else {
                ""
            }
            return PlayerFragmentArgs(__out_categoryId, __out_videoId)
        }
    }
}
