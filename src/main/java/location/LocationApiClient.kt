/*
 * Looks up a geographic position for an IP address over HTTP and returns it as an Android Location
 * wrapped in a Kotlin Result. fetchIpLocation calls callIpApiSafe, which sends the request on the
 * IO dispatcher through a Retrofit service and turns each response or thrown exception into an
 * ApiResult. fetchIpLocation then maps that ApiResult to success or failure. The Retrofit instance
 * and the service are built on first use and kept in this object's fields.
 */
package location

import android.location.Location
import app.core.ApiResult
import app.core.ErrorMessageParser
import app.core.ErrorType
import com.library.locationlistener.data.remote.ApiService
import com.library.locationlistener.data.remote.IpLocationModel
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LocationApiClient {

    /**
     * Null until getRetrofit first runs; after that every call returns this same instance.
     */
    private var retrofit: Retrofit? = null
    private var apiService: ApiService? = null

    /**
     * Creates the service from the shared Retrofit instance on the first call and reuses it on
     * later calls.
     */
    private fun getApiService(): ApiService {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiService::class.java)
        }
        return apiService!!
    }

    /**
     * Builds a client with OkHttp's default settings, since nothing is set on the builder.
     */
    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    /**
     * The base URL comes from ApiConfig and JSON bodies are converted with Gson; once the instance
     * is built, later values of ApiConfig.baseUrl do not reach it.
     */
    fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.baseUrl())
                .client(createHttpClient())
                .build()
        }
        return retrofit!!
    }

    /**
     * Only a successful response with a body gives success; error results and successful empty
     * bodies both become failures.
     */
    suspend fun fetchIpLocation(ip: String = ApiConfig.defaultIp()): Result<Location> {
        return when (val result = callIpApiSafe(ip)) {
            is ApiResult.ErrorResult -> {
                // The failure keeps only the message text, and the ErrorType of the result is
                // dropped.
                Result.failure(Throwable(result.message))
            }

            is ApiResult.SuccessResult -> {
                val data = result.data

                val location = Location("").apply {
                    latitude = data.lat
                    longitude = data.lon
                }
                Result.success(location)
            }

            is ApiResult.SuccessWithoutBodyResult -> {
                // Covers 2xx responses whose body came back null, such as a 204.
                Result.failure(Throwable("No data"))
            }
        }
    }



    // Maps the API response and any thrown exception to an ApiResult.
    private suspend fun callIpApiSafe(ip: String): ApiResult<IpLocationModel> =
        withContext(Dispatchers.IO) {
            try {
                val response = getApiService().getIpFromApi(ip)
                val body: IpLocationModel? = response.body()
                // isSuccessful holds for codes 200 to 299; any other code becomes an HTTP error
                // carrying the status message.
                if (response.isSuccessful) {
                    if (body == null) {
                        ApiResult.SuccessWithoutBodyResult(response.code())
                    } else {
                        ApiResult.SuccessResult(body, response.code())
                    }
                } else {
                    val message = response.message()
                    ApiResult.ErrorResult(
                        ErrorType.HTTP,
                        message
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // SocketTimeoutException is a subclass of IOException, so its branch must come
                // before the IOException branch, or timeouts would be reported as network errors.
                when (e) {
                    is HttpException -> {
                        // The error body may be absent, so the parser can receive null here.
                        val parsedMessage = ErrorMessageParser.parseErrorMessage(
                            e.response()?.errorBody()
                        )
                        ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            parsedMessage
                        )
                    }

                    is SocketTimeoutException -> {
                        ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        ApiResult.ErrorResult(ErrorType.NETWORK)
                    }

                    else -> {
                        ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }
        }



}
