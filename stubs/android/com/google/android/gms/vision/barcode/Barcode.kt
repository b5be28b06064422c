// Stand-in for Play services vision's Barcode: a barcode found in a frame, with the value it reads as.
package com.google.android.gms.vision.barcode

class Barcode(val displayValue: String) {
    companion object {
        const val ALL_FORMATS = 0
    }
}
