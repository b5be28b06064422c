// Stand-in for Play services' CameraUpdateFactory and CameraUpdate: where a GoogleMap's camera is moved to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

class CameraUpdate(val target: LatLng, val zoom: Float)
