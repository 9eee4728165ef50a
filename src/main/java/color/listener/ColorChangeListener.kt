/*
 * Callbacks for a color picker: one reports in-progress changes with an index and an immediacy
 * flag, and the other reports a final selection with the old color, the new color and whether the
 * user made it.
 */
package color.listener

import androidx.annotation.ColorInt

interface ColorChangeListener {

    fun onColorChanged(
        pickerColor: Int,
        hslIndex: Int,
        isImmediate: Boolean
    )

    fun onColorSelected(
        @ColorInt oldColor: Int,
        @ColorInt newColor: Int,
        fromUser: Boolean
    )

}
