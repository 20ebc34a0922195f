package location

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Where LocationApiClient finds the IP-location service: the remote-config value
 * "ip_location_url". The default IP is empty, which asks for the caller's own address.
 */
object ApiConfig {
    const val BASE_URL_KEY = "ip_location_url"

    fun baseUrl(): String = FirebaseRemoteConfig.getInstance().getString(BASE_URL_KEY)

    fun defaultIp(): String = ""
}
