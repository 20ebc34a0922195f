/*
 * Holds one latitude and longitude pair; @Keep keeps the class through code shrinking.
 */
package com.module.locationfinder.database.models.retrofit

import androidx.annotation.Keep

@Keep
internal data class Location(
    val latitude: Double,
    val longitude: Double,
)
