// Stand-in for the code scanner library's ErrorCallback: told when the camera cannot be opened.
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
