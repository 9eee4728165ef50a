/*
 * Returns a freshly built value for each index: 0 the result of FrameworkSQLiteDatabase.a, 1 a
 * filled paint, 2 a new colour picker fragment, and any other index an integer width in pixels
 * derived from the screen width.
 */
package androidx.sqlite.db.framework

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import app.norlanex.QuitCallback
import app.bitmap.PaintFactory
import app.file.ScreenUtils
import app.cutout.watermark.ColorPickerFragment
import kotlin.reflect.KClass

// Supplies one of several values, chosen by index.
class ViewConfigSupplier(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> FrameworkSQLiteDatabase.a()
            1 -> {
                val createPaint: Paint = PaintFactory.createPaint(1, true)
                createPaint.setColor(Color.parseColor("#19A7A7A7"))
                createPaint.setStyle(Paint.Style.FILL)
                createPaint
            }
            2 -> ColorPickerFragment()
            else -> {
                val screenWidth = ScreenUtils.getScreenWidth()
                // Converts 40 dp to pixels with the system display density; adding 0.5 before
                // toInt rounds to the nearest pixel, so density 2 gives 80.5, which truncates to
                // 80.
                val marginPx = Resources.getSystem().displayMetrics.density * 40 + 0.5f
                val marginType: KClass<*> = Int::class
                // marginType is set to Int::class just above, so this check takes the Int branch.
                val margin: Int = if (marginType == Int::class) {
                    marginPx.toInt()
                } else {
                    if (marginType != Float::class) {
                        throw IllegalStateException("Type not support.")
                    }
                    (marginPx as Any) as Int
                }
                val contentWidth = QuitCallback.computeSize(margin, 2, screenWidth)
                // Same rounding for 8 dp, giving 16 at density 2. If computeSize then returned
                // 1000, the result below is (1000 - 16) / 2 = 492, then 492 * 166 = 81672, divided
                // by 288 in integer arithmetic to 283.
                val spacingPx = Resources.getSystem().displayMetrics.density * 8 + 0.5f
                val spacingType: KClass<*> = Int::class
                val spacing: Number = if (spacingType == Int::class) {
                    spacingPx.toInt()
                } else {
                    if (spacingType != Float::class) {
                        throw IllegalStateException("Type not support.")
                    }
                    (spacingPx as Any) as Int
                }
                // half of the remaining width, scaled by 166/288
                (contentWidth - spacing.toInt()) / 2 * 166 / 288
            }
        }
    }
}
