// Stand-in for Play services' SupportMapFragment: the map renderer needs the Play services app, so the fragment
// shows an empty frame and hands its GoogleMap, which keeps the markers and camera it is given, to the callback.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(map)
    }
}
