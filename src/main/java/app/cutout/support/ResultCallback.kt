package app.cutout.support

import android.graphics.Bitmap

interface ResultCallback {
    /**
     * The shown picture and the painted mask, with the cached path of the picture as loaded (null
     * when there is none).
     */
    fun onImagesReady(originalBitmap: Bitmap, enhanceBitmap: Bitmap, isDefaultLayer: Boolean, pageName: String?)
    fun onStateChanged(canUndo: Boolean, canRedo: Boolean, pageName: String?, showDefaultLayerAction: Boolean, showTypeAction: Boolean)
}
