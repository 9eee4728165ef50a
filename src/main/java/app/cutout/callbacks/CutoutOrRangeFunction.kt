package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Type 0 puts a bitmap into the cutout transform view; any other type finds the
 * next delimiter from the given index and returns its position with length 1.
 */
class CutoutOrRangeFunction(
    private val target: Any,
    private val type: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            0 -> {
                val cutoutActivity = target as CutoutActivity
                // key may be null.
                val key = first as String?
                val bitmap = second as Bitmap
                cutoutActivity.binding.transformView.replaceCutoutBitmap(bitmap, null, key)
                return Unit
            }

            else -> {
                val delimiters = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Matching is case-sensitive. A negative start is treated as 0, and a start past
                // the end finds nothing, giving null. Example: delimiters ',' in "a,b" from 0
                // gives Pair(1, 1).
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
        }
    }
}
