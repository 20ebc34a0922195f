/*
 * Retrofit endpoint that fetches one category's videos, wrapped in Response so callers see HTTP
 * errors.
 */
package com.ads.library.livecams.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import video.Video

interface Api {
    @GET("categories/{categoryId}/videos")
    suspend fun getCategoryVideos(@Path("categoryId") categoryId: Int): Response<List<Video>>
}
