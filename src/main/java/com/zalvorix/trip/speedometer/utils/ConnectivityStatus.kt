/*
 * Exposes internet reachability as a LiveData<Boolean>: true when a matching network appears,
 * false when none is left. While the LiveData is observed, onActive posts false if no active
 * network is reported, then registers a callback for networks with internet capability. onInactive
 * unregisters that same callback object, so registration lasts only between these two calls.
 * Callbacks arrive on a system thread, hence postValue.
 */
package com.zalvorix.trip.speedometer.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import app.core.NetworkUtils

class ConnectivityStatus(context: Context) :
    LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    private val networkCallbacks: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Losing one network may leave another connected, so false is posted only when
                // NetworkUtils.isNetworkAvailable reports no connection.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    postValue(false)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(false)
            }
        }

    private fun checkInternet() {
        // API 23 and later read the active Network, older versions the NetworkInfo; only a null
        // check is made, so either type is held as Any?.
        var activeNetwork: Any? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activeNetwork = connectivityManager.activeNetwork
        } else {
            activeNetwork = connectivityManager.activeNetworkInfo
        }
        if (activeNetwork == null) postValue(false)


        val builder = NetworkRequest.Builder()
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // VALIDATED limits matches to networks whose internet access the system has confirmed;
            // the constant exists only from API 23.
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Listing several transport types matches a network that uses any one of them.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
        builder.addTransportType(
            NetworkCapabilities.TRANSPORT_ETHERNET
        )
        val recv = builder.build()
        // Networks that already match are reported to onAvailable after registration, so true can
        // arrive without waiting for a change.
        connectivityManager.registerNetworkCallback(
            recv, networkCallbacks
        )
    }

    override fun onActive() {
        super.onActive()
        checkInternet()
    }

    override fun onInactive() {
        super.onInactive()
        // Must pair with each registration made in onActive; the same callback object is used for
        // both calls.
        connectivityManager.unregisterNetworkCallback(networkCallbacks)
    }
}
