// Stand-in for Play services vision's CameraSource: the camera is a device, so the source only keeps whether it runs;
// frames reach its detector through Detector.receiveFrame.
package com.google.android.gms.vision

import android.content.Context
import android.view.SurfaceHolder

class CameraSource private constructor(val detector: Detector<*>) {
    var isRunning = false
        private set

    fun start(holder: SurfaceHolder) = apply { isRunning = true }

    fun stop() {
        isRunning = false
    }

    fun release() = stop()

    /** The preview size, frame rate and focus are the camera's, which is not here. */
    class Builder(private val context: Context, private val detector: Detector<*>) {
        fun setRequestedPreviewSize(width: Int, height: Int) = this

        fun setRequestedFps(fps: Float) = this

        fun setAutoFocusEnabled(enabled: Boolean) = this

        fun build() = CameraSource(detector)
    }
}
