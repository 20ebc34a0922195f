package com.library.locationlistener.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {

    /**
     * Position of ip; an empty ip asks for the caller's own address.
     */
    @GET("json/{ip}")
    suspend fun getIpFromApi(@Path("ip") ip: String): Response<IpLocationModel>
}
