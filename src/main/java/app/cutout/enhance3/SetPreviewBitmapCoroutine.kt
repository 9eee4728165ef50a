/*
 * Shows a loaded preview bitmap on the adjust layout's GL surface view.
 */
package app.cutout.enhance3

import android.graphics.Bitmap

suspend fun setPreviewBitmap(bitmap: Bitmap, layout: EnhanceImageAdjustLayout) {
    layout.binding.glSurfaceView.setImageBitmap(bitmap)
}
