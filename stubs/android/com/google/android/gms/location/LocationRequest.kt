// Stand-in for Play services' LocationRequest: the interval and accuracy asked of the location client.
package com.google.android.gms.location

class LocationRequest {
    var interval: Long = 0
    var fastestInterval: Long = 0
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
