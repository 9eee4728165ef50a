/*
 * Holds one step of a fix-image edit, recording the drawn path, its paint, an optional cached
 * bitmap location and key, and the erase and reverse flags.
 */
package app.cutout.support

import android.graphics.Paint
import android.graphics.Path

data class FixImageStepInfo(
    val type: Int,
    val touchPath: Path,  // path draw in fix imagery
    val paint: Paint,
    val bitmapCachePath: String?,
    val isErase: Boolean,
    val isReverse: Boolean,
    val cacheKey: String?
) {

    // toString 只输出前四个字段
    override fun toString(): String {
        // isErase, isReverse and cacheKey are left out of this string. The generated equals and
        // hashCode still compare all seven fields.
        return "FixImageStepInfo(type=$type, touchPath=$touchPath, paint=$paint, bitmapCachePath=$bitmapCachePath)"
    }
}
