/*
 * Mutable response holding a success flag and permission ID, kept from shrinking.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class ApiResponse(
    var isSuccess: Boolean,
    var permissionId: String,
)
