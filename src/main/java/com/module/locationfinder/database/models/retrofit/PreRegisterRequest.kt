/*
 * Request body holding only a phone number, kept from shrinking.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class PreRegisterRequest(
    val phoneNumber: String,
)
