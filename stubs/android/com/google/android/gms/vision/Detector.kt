// Stand-in for Play services vision's Detector: the camera and detection models need the Play services app, so a
// frame's detected items come in through receiveFrame and go to the processor the code set.
package com.google.android.gms.vision

import android.util.SparseArray

open class Detector<T> {
    private var processor: Processor<T>? = null

    fun setProcessor(processor: Processor<T>) {
        this.processor = processor
    }

    /** The items detected in one camera frame, keyed by their ids. */
    fun receiveFrame(detectedItems: SparseArray<T>) {
        processor?.receiveDetections(Detections(detectedItems))
    }

    open fun release() {
        processor?.release()
        processor = null
    }

    class Detections<T>(val detectedItems: SparseArray<T>)

    interface Processor<T> {
        fun receiveDetections(detections: Detections<T>?)
        fun release()
    }
}
