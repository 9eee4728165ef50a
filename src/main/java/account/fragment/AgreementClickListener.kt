/*
 * Handles a click on the bind-phone screen. If the agreement checkbox is not yet selected, it
 * hides the soft keyboard and shows a PrivacyAffirmDialog whose onAgreed callback points back to
 * the fragment. Otherwise it calls submitBind directly. Rapid repeat clicks are dropped before any
 * of this runs.
 */
package account.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.action.ClickThrottle
import app.cutout.support.EnhanceTextPaintInvoker

class AgreementClickListener(private val fragment: BindPhoneFragment) : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        // ClickThrottle decides whether this click came too soon after the previous one; if so,
        // nothing happens.
        if (ClickThrottle.isRapidClick()) return
        val activity = fragment.activity
        if (activity != null && !fragment.viewBinding.ivCheckBox.isSelected) {
            fragment.activity?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
            }
            // All four shared dialog defaults are set false right before this dialog instance is
            // built.
            PrivacyAffirmDialog.finishOnDismissDefault = false
            PrivacyAffirmDialog.oneKeyDefault = false
            PrivacyAffirmDialog.operatorPolicyDefault = false
            PrivacyAffirmDialog.localeDefault = false
            val query = PrivacyAffirmDialog().apply {
                onAgreed = EnhanceTextPaintInvoker(fragment, 1)
            }
            query.show(activity.supportFragmentManager, "")
        } else {
            fragment.submitBind()
        }
    }
}
