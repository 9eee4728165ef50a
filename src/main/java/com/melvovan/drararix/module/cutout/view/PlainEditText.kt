/*
 * Provides an EditText whose paste actions insert only the clipboard's plain text over the current
 * selection. It also reports its text size in scaled pixels.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.max
import kotlin.math.min

class PlainEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Divides the pixel size by scaledDensity, so 42px at a scale of 3.0 gives 14.
     */
    override fun getScaledTextSize(): Float {
        return textSize / resources.displayMetrics.scaledDensity
    }

    /**
     * Both paste actions take the same path, and only the first clip item is used. Null text
     * becomes an empty string, which simply deletes the selection. min and max order the selection
     * bounds, since the start can lie after the end. With no clip, the framework's default
     * handling runs.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            android.R.id.paste,
            android.R.id.pasteAsPlainText -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboard.primaryClip
                val clipItem = primaryClip?.getItemAt(0)
                if (clipItem != null) {
                    val plainText = clipItem.text?.toString() ?: ""
                    val selectionStart = selectionStart
                    val selectionEnd = selectionEnd
                    text?.replace(min(selectionStart, selectionEnd), max(selectionStart, selectionEnd), plainText)
                    true
                } else {
                    super.onTextContextMenuItem(id)
                }
            }

            else -> {
                super.onTextContextMenuItem(id)
            }
        }
    }
}
