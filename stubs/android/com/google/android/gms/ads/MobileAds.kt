// Stand-in for Google Mobile Ads' MobileAds: the ad service can't be had here, so initialising loads nothing and
// tells the listener at once that it is done.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

/** The state of the ad adapters: there are none here. */
class InitializationStatus
