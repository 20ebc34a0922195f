/*
 * Request body holding one user ID, kept from shrinking by @Keep.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class UnFollowRequest(
    val userId: String,
)
