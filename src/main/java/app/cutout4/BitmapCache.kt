/*
 * Pairs a bitmap with its cache path and an optional aigcMetadata string.
 */
package app.cutout4

import android.graphics.Bitmap

data class BitmapCache(val bitmap: Bitmap, val cachePath: String, val aigcMetadata: String?)
