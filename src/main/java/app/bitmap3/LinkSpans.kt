/*
 * Clickable text spans that hand taps to a lambda: one paints the link in a given colour without
 * underline, the other underlines it.
 */
package app.bitmap3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

open class ColoredLinkSpan(private val onClick: () -> Unit, private val color: Int, val tv: TextView) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

class UnderlineLinkSpan(private val onClick: () -> Unit, val tv: TextView) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    /**
     * Super is not called, so the default link colour is not applied and the text keeps its own
     * colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
