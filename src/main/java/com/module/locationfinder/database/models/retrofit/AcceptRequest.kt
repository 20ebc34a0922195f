/*
 * Request body pairing a permission ID with a token, kept from shrinking.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class AcceptRequest(
    val permissionId: String,
    val token: String
)
