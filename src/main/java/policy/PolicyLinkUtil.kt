/*
 * Sets a policy text's agreement links on a TextView through AppHelper. When an operator name and
 * url are both non-empty, it appends the name as one more link, handed to the same
 * OpenWebViewAction.
 */
package policy

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.bitmap3.ColoredLinkSpan
import app.legal.AppHelper
import app.login.callback.OpenWebViewAction
import com.melvovan.drararix.lib.base.R

/**
 * The terms and privacy links of a '#'-marked policy text; an operator's name and address, when both are given, add
 * the operator's terms as a further link.
 */
object PolicyLinkUtil {
    @JvmStatic
    fun setPolicyLink(activity: FragmentActivity, textView: TextView, text: String, operatorName: String?, operatorUrl: String?) {
        val launchUrl = OpenWebViewAction(activity)
        AppHelper.setAgreementLinks(activity, textView, text, launchUrl)
        if (!operatorName.isNullOrEmpty() && !operatorUrl.isNullOrEmpty()) {
            // Starts from textView.text rather than text, so the spans AppHelper set are kept; a
            // space separates the operator name.
            val policyText = SpannableStringBuilder(textView.text).append(" ")
            // The span covers exactly the appended name, from start to the new length.
            val start = policyText.length
            policyText.append(operatorName)
            val color = ContextCompat.getColor(activity, R.color.colorPrimary)
            val operatorLink = ColoredLinkSpan({ launchUrl(operatorName, operatorUrl) }, color, textView)
            policyText.setSpan(operatorLink, start, policyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = policyText
        }
    }

    /**
     * Makes the same call as setPolicyLink, under a second name.
     */
    @JvmStatic
    fun applyPolicyLink(activity: FragmentActivity, textView: TextView, text: String, operatorName: String?, operatorUrl: String?) =
        setPolicyLink(activity, textView, text, operatorName, operatorUrl)
}
