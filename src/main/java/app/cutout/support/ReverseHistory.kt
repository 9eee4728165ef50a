/*
 * Holds a path together with the two paints used to draw it.
 */
package app.cutout.support

import android.graphics.Paint
import android.graphics.Path

data class ReverseHistory(
    val path: Path,
    val brushPaint: Paint,
    val pathPaint: Paint
)
