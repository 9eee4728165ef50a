/*
 * Pairs a decoded bitmap with an optional file path for its cached copy.
 */
package app.bitmap2

import android.graphics.Bitmap

data class CacheInfo(val cacheBitmap: Bitmap, val cachePath: String?)
