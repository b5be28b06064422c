// Stand-in for Play services' LatLng: a point on the map.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
