// Stand-in for Play services' GoogleMap: nothing is drawn here; the map keeps the markers and the camera it is given.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {
    var mapType = MAP_TYPE_NORMAL
    var isMyLocationEnabled = false

    private val shownMarkers = mutableListOf<Marker>()
    val markers: List<Marker> get() = shownMarkers

    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.title) { shownMarkers.remove(it) }
        shownMarkers += marker
        return marker
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}
