package app.cutout.support

import android.graphics.Bitmap

interface ResultCallback {
    /**
     * enhanceBitmap may be null, while the original image is always supplied.
     */
    fun onImagesReady(originalBitmap: Bitmap, enhanceBitmap: Bitmap?, isDefaultLayer: Boolean, pageName: String)
    fun onStateChanged(canUndo: Boolean, canRedo: Boolean, pageName: String, showDefaultLayerAction: Boolean, showTypeAction: Boolean)
}
