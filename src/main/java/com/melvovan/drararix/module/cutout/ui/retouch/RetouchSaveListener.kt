package com.melvovan.drararix.module.cutout.ui.retouch

import android.graphics.Bitmap
import android.net.Uri
import app.cutout.enhance.DefaultSaveActionListener

/**
 * The retouch screen's side of the save sheet: the retouched picture (or the original while there
 * is none) is what is previewed and saved, and closing the sheet hides the blur behind it.
 */
class RetouchSaveListener(private val activity: ImageRetouchActivity) : DefaultSaveActionListener() {

    override fun getSaveCount(): Int {
        return 1
    }

    override fun getPreviewBitmap(): Bitmap? {
        val fixImageView = activity.binding.fixImageView
        return fixImageView.resultBitmap ?: fixImageView.originBitmap
    }

    override fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri? {
        return activity.queryMedia(false, isJpg, toAlbum)?.firstOrNull()
    }

    override fun onDone() {
        activity.hideSaveBlur()
    }
}
