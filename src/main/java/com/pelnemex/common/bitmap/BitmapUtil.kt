package com.pelnemex.common.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

object BitmapUtil {
    @JvmStatic
    fun getBitmap(url: String?): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /** Scales [bitmap] down to fit in width x height, keeping its ratio; a bitmap that fits is returned as is. */
    @JvmStatic
    fun createSmallBitmap(bitmap: Bitmap, width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
    }
}
