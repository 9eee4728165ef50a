/*
 * Adds the underline flag to a TextView's paint and keeps its other flags.
 */
package text

import android.graphics.Paint
import android.widget.TextView

fun TextView.underlineText() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
