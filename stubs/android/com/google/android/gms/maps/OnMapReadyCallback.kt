// Stand-in for Play services' OnMapReadyCallback: told the GoogleMap of a SupportMapFragment.
package com.google.android.gms.maps

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
