package app.legal

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melvovan.drararix.lib.base.R
import com.pelnemex.common.business.api.AppConfig
import imageutil.LeadingLinkSpan
import imageutil.TrailingLinkSpan

object AppHelper {
    @JvmStatic
    fun isOverseas(): Boolean = AppConfig.distribution().isOverseas

    /**
     * Sets [text] on [textView] with its two '#'-marked links: the terms of use and the privacy policy, each handing
     * its title and URL to [launchUrl].
     */
    fun setAgreementLinks(activity: FragmentActivity, textView: TextView, text: String, launchUrl: (String, String) -> Unit) {
        val highlightColor = ContextCompat.getColor(activity, R.color.colorPrimary)

        // The text marks its two links with '#': text#link1#text#link2#...
        val parts = text.split("#")
        // Offsets index plainText, so they are counted with every '#' removed. Example:
        // "A#BC#D#EF#" gives "ABCDEF", with spans 1–3 ("BC") and 4–6 ("EF"). Fewer than three
        // '#' makes parts[3] throw.
        val plainText = text.replace("#", "")
        val firstStart = parts[0].length
        val firstEnd = parts[1].length + firstStart
        val secondStart = parts[2].length + firstEnd
        val secondEnd = parts[3].length + secondStart

        val spannable = SpannableString(plainText)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the link.
        spannable.setSpan(
            LeadingLinkSpan(activity, launchUrl, highlightColor, textView),
            firstStart,
            firstEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TrailingLinkSpan(activity, launchUrl, highlightColor, textView),
            secondStart,
            secondEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
        // Without a link movement method, taps on the text are not passed to clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
