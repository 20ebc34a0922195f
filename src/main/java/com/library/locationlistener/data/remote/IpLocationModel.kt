package com.library.locationlistener.data.remote

import androidx.annotation.Keep

/**
 * Position of an IP address as the IP-location service answers it.
 */
@Keep
data class IpLocationModel(
    val lat: Double,
    val lon: Double,
)
