/*
 * Request body with five required string fields: code, consent type, phone number, username and
 * registration token.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class RegisterRequest(
    val code: String,
    val consentType: String,
    val phoneNumber: String,
    val username: String,
    val registrationToken: String,
)
