/*
 * Receives mode switches, and each new cut rectangle with a width.
 */
package app.cutout.layer

import android.graphics.RectF

interface TransformListener {
    fun onModeChanged(isCutting: Boolean)
    fun onRectChanged(rect: RectF, imageWidth: Int)
}
