/*
 * A caller sets result and then calls register(), which reports the current state at once and
 * later changes through a default-network callback. unregister() stops those callbacks. The
 * callback is created at most once per register/unregister pair, so calling register() twice
 * reports twice but registers only once.
 */
package com.ixmedor.StudentModule.Networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Reports the device's connection to result: whether a network is up and, if so, its kind.
 * register() reports the present state at once, then each change of the default network.
 */
class NetworkMonitorUtil(private val context: Context) {

    var result: ((isAvailable: Boolean, type: ConnectionType?) -> Unit)? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun register() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when nothing is connected, and report turns that into (false,
        // null).
        report(connectivityManager, connectivityManager.activeNetwork)
        if (networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    report(connectivityManager, network)
                }

                override fun onLost(network: Network) {
                    // A lost network is reported as down without looking for another one; the next
                    // default network's onAvailable then reports it as up.
                    result?.invoke(false, null)
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    fun unregister() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        // Clearing the field lets a later register() create and register a new callback.
        networkCallback = null
    }

    private fun report(connectivityManager: ConnectivityManager, network: Network?) {
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        val type = when {
            capabilities == null -> null
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.Wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.Cellular
            else -> null
        }
        result?.invoke(capabilities != null, type)
    }
}
