// Stand-in for Play services' LocationListener: told each location the location client hands on.
package com.google.android.gms.location

import android.location.Location

interface LocationListener {
    fun onLocationChanged(location: Location)
}
