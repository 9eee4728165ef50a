package com.melvovan.drararix.module.cutout.ui.repair

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import app.cutout.enhance.DefaultSaveActionListener

/**
 * Photo repair's side of the save sheet: the picture shown (the repaired one, or the original before any repair) is
 * previewed and written, to the gallery under the sheet's name with the result's AIGC mark, or to the cache.
 */
class NorneRenSaveListener(private val activity: NorneRenActivity) : DefaultSaveActionListener() {

    override fun getSaveCount(): Int {
        return 1
    }

    override fun getPreviewBitmap(): Bitmap? {
        return activity.binding.torteTroImageView.currentBitmap
    }

    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        val image = activity.binding.torteTroImageView.currentImage ?: return null
        return if (toAlbum) {
            BitmapHelper.saveBitmapToGallery(activity, image.bitmap, fileName, isJpg, image.aigcMetadata)
        } else {
            BitmapHelper.saveBitmapToCache(activity, image.bitmap, isJpg)
        }
    }
}
