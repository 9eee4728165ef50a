package com.melvovan.drararix.module.cutout.view

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Processes a copy of the bitmap in the background, then shows it on the view.
class UpdateBeautyCoroutine(
    private val sourceBitmap: Bitmap,
    private val view: EditIDPhotoView,
    private val offsetX: Int,
    private val offsetY: Int,
    private val callback: () -> Unit
) {
    suspend fun invokeSuspend() {
        // The copy is mutable ARGB_8888, so the smoothing step can write into it while
        // sourceBitmap stays unchanged.
        val newBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
        withContext(Dispatchers.IO) { SmoothSkinCoroutine(newBitmap, offsetY, offsetX).invokeSuspend() }
        // Runs only after the IO work returns, so the view never gets a half-processed bitmap.
        view.lastOffsetX = offsetX
        view.lastOffsetY = offsetY
        view.currentBitmap = newBitmap
        view.invalidate()
        callback.invoke()
    }
}
