// Stand-in for Play services' Marker: a marker a GoogleMap holds until it is removed.
package com.google.android.gms.maps.model

class Marker(val position: LatLng?, val title: String?, private val onRemove: (Marker) -> Unit) {
    fun remove() = onRemove(this)
}
