package com.library.locationlistener.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The IP location service: where an IP address (the caller's own when empty) is.
 */
interface ApiService {
    @GET("json/{ip}")
    suspend fun getIpFromApi(@Path("ip") ip: String): Response<IpLocationModel>
}
