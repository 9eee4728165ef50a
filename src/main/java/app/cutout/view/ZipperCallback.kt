package app.cutout.view

import android.graphics.Bitmap

/**
 * What FixImageView tells its screen: whether a step can be undone or redone, the picture with the
 * painted mask when it is handed on, and whether the shown picture is an edited one.
 */
interface ZipperCallback {
    fun onStateChange(revokeEnabled: Boolean, restoreEnabled: Boolean)

    fun onImagesReady(bitmap: Bitmap, mask: Bitmap)

    fun onSourceChanged(hasEdited: Boolean)
}
