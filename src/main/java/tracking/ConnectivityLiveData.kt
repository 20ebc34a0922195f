/*
 * Exposes whether the device has usable internet as a LiveData<Boolean>, and listens to
 * ConnectivityManager only while it has active observers. On activation it posts false at once if
 * there is no active network, then registers a callback for validated internet over cellular, wifi
 * or ethernet. onAvailable posts true and onUnavailable posts false. onLost posts false only when
 * no other network is still active. onInactive unregisters the same callback instance, which keeps
 * registration paired with activation.
 */
package tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import tracking.LocationUtils.isNetworkAvailable

/**
 * @func [ConnectivityLiveData] a live data to observe network connectivity
 * */
class ConnectivityLiveData(context: Context): LiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * @func [networkCallback] publishes connectivity changes
     * */
    private val networkCallback: ConnectivityManager.NetworkCallback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue is used because network callbacks are not delivered on the main thread.
            postValue(true)
        }
        override fun onLost(network: Network) {
            super.onLost(network)
            // another network may still be active, so only report the loss when none is
            if (!context.isNetworkAvailable()) {
                postValue(false)
            }
        }
        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        registerCallback()
    }
    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
    /**
     * @func registers [networkCallback] for validated internet over cellular, wifi or ethernet
     * */
    private fun registerCallback() {
        // When a network already exists nothing is posted here. The callback's onAvailable
        // supplies true once a matching validated network is seen.
        if (connectivityManager.activeNetwork==null) {
            postValue(false)
        }
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}
