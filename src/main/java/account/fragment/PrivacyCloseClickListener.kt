package account.fragment

import android.view.View

/** The close button of PrivacyAffirmDialog: closes it without agreeing (onAgreed is not run). */
class PrivacyCloseClickListener(private val dialog: PrivacyAffirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
