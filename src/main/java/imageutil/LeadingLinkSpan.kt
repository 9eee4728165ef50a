package imageutil

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** The first link of the terms text: the terms of use. */
open class LeadingLinkSpan(
    val activity: Activity,
    val launchUrl: (String, String) -> Unit,
    val color: Int,
    val textView: TextView,
    private val url: String = "https://imagetool.example/app-terms?isapp=1",
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val text = textView.text as? android.text.Spanned ?: return
        launchUrl(text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString(), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
