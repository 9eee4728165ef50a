package policy

import android.app.Activity
import android.widget.TextView
import app.legal.AppHelper
import app.login.callback.OpenWebViewAction

/** The terms/privacy links under the bind forms (text marked with '#', as AppHelper.setAgreementLinks reads it). */
object PolicyLinkUtil {
    @JvmStatic
    fun setPolicyLink(activity: Activity, textView: TextView, text: String, termsUrl: String?, privacyUrl: String?) =
        AppHelper.setAgreementLinks(activity, textView, text, OpenWebViewAction(activity))

    @JvmStatic
    fun applyPolicyLink(activity: Activity, textView: TextView, text: String, termsUrl: String?, privacyUrl: String?) =
        setPolicyLink(activity, textView, text, termsUrl, privacyUrl)
}
