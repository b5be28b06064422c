// Stand-in for Play services' GoogleApiClient: the Play services app can't be had here, so connect() connects at
// once and tells the connection callbacks; the client keeps the context its APIs (LocationServices) work in.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

class GoogleApiClient private constructor(
    val context: Context,
    private val connectionCallbacks: List<ConnectionCallbacks>
) {
    /** Connected from connect() until disconnect(). */
    var isConnected = false
        private set

    fun connect() {
        isConnected = true
        connectionCallbacks.forEach { it.onConnected(null) }
    }

    fun disconnect() {
        isConnected = false
    }

    class Builder(private val context: Context) {
        private val connectionCallbacks = mutableListOf<ConnectionCallbacks>()

        fun addConnectionCallbacks(callbacks: ConnectionCallbacks) = apply { connectionCallbacks += callbacks }

        /** Connecting here does not fail, so this listener is never told. */
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener) = this

        /** Each API works through the client's context; nothing is set up for it. */
        fun addApi(api: Api) = this

        fun build() = GoogleApiClient(context, connectionCallbacks)
    }

    interface ConnectionCallbacks {
        fun onConnected(connectionHint: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(connectionResult: ConnectionResult)
    }
}

/** A Play services API a GoogleApiClient is built with. */
class Api
