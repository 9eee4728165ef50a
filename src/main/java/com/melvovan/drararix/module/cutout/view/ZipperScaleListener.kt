/*
 * Turns pinch gestures into zoom on zipperView by multiplying its scale by each event's factor,
 * clamping the result, and then calling updateTransform with the pinch focus point.
 */
package com.melvovan.drararix.module.cutout.view

import android.view.ScaleGestureDetector

class ZipperScaleListener(val zipperView: ZipperView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning true tells the detector to deliver onScale calls for this gesture.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Factors compound across events: from a scale of 1, factors of 2.0 then 2.5 give 5.0,
        // which the checks below cut to 4.
        zipperView.scale *= detector.scaleFactor
        // Keep the zoom between 1x and 4x
        if (zipperView.scale < 1F) {
            zipperView.scale = 1F
        }
        if (zipperView.scale > 4F) {
            zipperView.scale = 4F
        }
        zipperView.updateTransform(0F, 0F, detector.focusX,  detector.focusY)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}
