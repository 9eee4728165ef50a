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
}
