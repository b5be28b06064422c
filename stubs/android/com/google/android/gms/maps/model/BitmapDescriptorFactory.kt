// Stand-in for Play services' BitmapDescriptorFactory and BitmapDescriptor: a marker icon, here only its hue.
package com.google.android.gms.maps.model

object BitmapDescriptorFactory {
    const val HUE_MAGENTA = 300f

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(hue)
}

class BitmapDescriptor(val hue: Float)
