// Stand-in for Play services vision's BarcodeDetector: a Detector of barcodes; the formats are the decoder's, not here.
package com.google.android.gms.vision.barcode

import android.content.Context
import com.google.android.gms.vision.Detector

class BarcodeDetector private constructor() : Detector<Barcode>() {

    class Builder(private val context: Context) {
        fun setBarcodeFormats(formats: Int) = this

        fun build() = BarcodeDetector()
    }
}
