package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R

fun Context.setLinkText(textView: TextView, text: String, onClick: () -> Unit, underline: Boolean) {
    val parts = text.split("#")
    val start = if (parts.size > 1) parts[0].length else 0
    val end = if (parts.size > 2) start + parts[1].length else text.replace("#", "").length
    val color = ContextCompat.getColor(this, R.color.colorPrimary)
    textView.text = SpannableString(text.replace("#", "")).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.movementMethod = LinkMovementMethod.getInstance()
}
