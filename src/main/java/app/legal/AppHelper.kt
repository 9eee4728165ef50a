package app.legal

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.pelnemex.common.business.api.AppConfig
import imageutil.LeadingLinkSpan
import imageutil.TrailingLinkSpan

object AppHelper {
    @JvmStatic
    fun isOverseas(): Boolean = AppConfig.distribution().isOverseas

    /**
     * The text marks its two links with '#' (text#terms#text#privacy#...); each becomes a link
     * that hands its title and URL to [launchUrl].
     */
    fun setAgreementLinks(activity: Activity, textView: TextView, text: String, launchUrl: (String, String) -> Unit) {
        val parts = text.split("#")
        val spannable = SpannableString(text.replace("#", ""))
        val color = textView.linkTextColors.defaultColor
        val firstEnd = parts[0].length + parts[1].length
        val secondStart = firstEnd + parts[2].length
        spannable.setSpan(LeadingLinkSpan(activity, launchUrl, color, textView), parts[0].length, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(TrailingLinkSpan(activity, launchUrl, color, textView), secondStart, secondStart + parts[3].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
