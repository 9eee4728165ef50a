package account.fragment

import android.view.View
import app.action.ClickThrottle
import app.action.PrivacyFlags
import login.BaseLoginManager

/**
 * OtherLoginDialog's DingTalk and QQ buttons. The first commit names them by two classes it does not hold
 * (com.facebook.login.e_2 and com.google.android.material.search.k_2, each with kind 2 for this dialog); they do
 * what the dialog's WeChat button does (WechatLoginClickListener), with their own sign-in.
 */
class ThirdPartyLoginClickListener(
    private val dialog: OtherLoginDialog,
    private val manager: BaseLoginManager<*>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickThrottle.isDoubleClick(view.context)) return
        if (!dialog.isAgreementChecked()) {
            PrivacyAffirmDialog.finishOnDismissDefault = false
            PrivacyAffirmDialog.oneKeyDefault = false
            PrivacyAffirmDialog.operatorPolicyDefault = false
            PrivacyAffirmDialog.localeDefault = false
            val privacy = PrivacyAffirmDialog()
            privacy.hasShownPrivacy = dialog.isFullScreen
            privacy.onAgreed = {
                PrivacyFlags.agreed = true
                dialog.refreshCheckBox()
                dialog.activity?.let { manager.login(it, null) }
            }
            privacy.show(dialog.parentFragmentManager, "")
        } else {
            dialog.activity?.let { manager.login(it, null) }
        }
    }
}
