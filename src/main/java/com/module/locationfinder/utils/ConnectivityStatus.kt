/*
 * Publishes internet availability as a LiveData Boolean, listening to ConnectivityManager only
 * while there are active observers. On becoming active it posts false if no network is active,
 * then registers a callback for validated internet on cellular, Wi-Fi or Ethernet; becoming
 * inactive unregisters it. The callback posts true on any matching network, and false when none
 * are left or none become available.
 */
package com.module.locationfinder.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectivityStatus(context: Context) : LiveData<Boolean>() {

    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallbacks = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Callbacks may arrive off the main thread, hence postValue rather than setValue.
            postValue(true)
        }

        // Another network may still be active when one is lost, so false is posted only if
        // activeNetwork is null.
        override fun onLost(network: Network) {
            super.onLost(network)
            if (!isOnline()) {
                postValue(false)
            }
        }


        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    private fun checkInternet() {
        if (connectivityManager.activeNetwork == null) postValue(false)

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallbacks)
    }


    fun isOnline(): Boolean {
        return try {
            connectivityManager.activeNetwork != null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }


    override fun onActive() {
        super.onActive()
        checkInternet()
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallbacks)
    }

}
