/*
 * Lazily builds the Retrofit Api on the first getApi call and returns the cached instance
 * afterwards. Its base URL is UrlConfig's with every "www" replaced by "cdn", and bodies are
 * converted with Gson.
 */
package network

import app.core.UrlConfig
import com.ads.library.livecams.data.remote.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiHolder {

    private var api: Api? = null

    fun getApi(): Api {
        return api ?: run {
            val baseUrl = UrlConfig.getBaseUrl().replace("www", "cdn")

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)

            api = retrofit
            retrofit
        }
    }
}
