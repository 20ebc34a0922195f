/*
 * Request body with one type string that defaults to "from" when omitted.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class UserDataRequest(
    val type: String = "from",
)
