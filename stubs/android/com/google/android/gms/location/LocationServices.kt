// Stand-in for Play services' LocationServices: the fused location provider needs the Play services app, so the
// FusedLocationApi hands the platform's last known location (android.location.LocationManager) to the listener.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient

object LocationServices {
    @JvmField
    val API = Api()

    object FusedLocationApi {
        /** Hands the newest last known location of the platform's providers, if any, to the listener. */
        fun requestLocationUpdates(client: GoogleApiClient?, request: LocationRequest?, listener: LocationListener) {
            val manager = client!!.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                ?.let { listener.onLocationChanged(it) }
        }

        /** Each request hands one location and keeps no listener, so there is nothing to remove. */
        fun removeLocationUpdates(client: GoogleApiClient?, listener: LocationListener) {}
    }
}
