package imageutil

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** The membership-terms link of the payment agreement text: reports true (the terms page). */
class TermsSpan(private val onLinkClick: (Boolean) -> Unit, private val color: Int, val tv: TextView) : ClickableSpan() {
    override fun onClick(widget: View) = onLinkClick(true)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

/** The privacy link of the payment agreement text: reports false. */
class PrivacySpan(private val onLinkClick: (Boolean) -> Unit, private val color: Int, val tv: TextView) : ClickableSpan() {
    override fun onClick(widget: View) = onLinkClick(false)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
