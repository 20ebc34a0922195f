/*
 * Exposes connectivity as a LiveData Boolean. While the LiveData has active observers, a network
 * callback posts true when a matching network appears and false when none remains. Values go
 * through postValue, because the callbacks arrive off the main thread.
 */
package app.location2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

/**
 * The callback is registered in onActive and removed in onInactive, so those two must stay
 * paired.
 */
class NetworkMonitor(context: Context) : LiveData<Boolean>() {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing one network while another is still active keeps the value true.
            if (!isNetworkAvailable()) postValue(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    private fun registerNetworkCallback() {
        // onAvailable fires only for a network that matches, so false is posted up front when
        // nothing is active.
        if (connectivityManager.activeNetwork == null) postValue(false)
        // All of the listed capabilities are required, while any one of the listed transports is
        // enough.
        val builder = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        }.build()
        connectivityManager.registerNetworkCallback(builder, networkCallback)
    }

    override fun onActive() {
        super.onActive()
        registerNetworkCallback()
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * A NullPointerException from the manager is reported as no network.
     */
    fun isNetworkAvailable() = try {
        connectivityManager.activeNetwork != null
    } catch (e: NullPointerException) {
        e.printStackTrace()
        false
    }
}
