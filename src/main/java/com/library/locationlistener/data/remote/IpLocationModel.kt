package com.library.locationlistener.data.remote

/**
 * Answer of the IP location service: the position found for the address.
 */
data class IpLocationModel(
    val query: String? = null,
    val country: String? = null,
    val city: String? = null,
    val lat: Double = 0.0,
    val lon: Double = 0.0,
)
