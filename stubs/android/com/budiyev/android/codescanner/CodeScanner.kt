// Stand-in for the code scanner library's CodeScanner: the camera is a device, so the scanner keeps the settings and
// callbacks the code sets and hands each decoded result that arrives through onDecoded to the decode callback.
package com.budiyev.android.codescanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(private val context: Context, val scannerView: CodeScannerView) {

    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    /** True while the preview runs; decoded results are handed on only then. */
    var isPreviewActive: Boolean = false
        private set

    /** Opens the camera, which needs the CAMERA permission; without it the error callback is told. */
    fun startPreview() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            errorCallback?.onError(SecurityException("Camera permission not granted"))
            return
        }
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    /** A result decoded from a camera frame: handed to the decode callback; SINGLE mode then stops the preview. */
    fun onDecoded(result: Result) {
        if (!isPreviewActive || result.barcodeFormat !in formats) return
        if (scanMode == ScanMode.SINGLE) isPreviewActive = false
        decodeCallback?.onDecoded(result)
    }

    companion object {
        const val CAMERA_BACK = -1
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
