package account.login

import android.view.View
import app.action.ClickThrottle

/**
 * A login entry of OtherLoginSheet (DingTalk, WeChat, QQ, phone). While the agreement box is unticked,
 * PrivacyAffirmDialog asks first and its agree button runs [action]; with the box ticked the login
 * starts at once.
 */
class LoginEntryClickListener(private val sheet: OtherLoginSheet, private val action: SheetLoginAction) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Rapid repeat clicks are ignored.
        if (ClickThrottle.isDoubleClick(v.context)) {
            return
        }
        if (!sheet.isPolicyChecked()) {
            // The class-level flags are reset so an earlier dialog's settings do not carry over;
            // the dialog takes the sheet's resources and layout.
            PrivacyAffirmDialog.sFinishOnDismiss = false
            PrivacyAffirmDialog.sHasOperatorInfo = false
            PrivacyAffirmDialog.sShowOperatorPolicy = false
            PrivacyAffirmDialog.sUseAppResources = sheet.useSdkResources
            val dialog = PrivacyAffirmDialog()
            dialog.forceDialog = sheet.useFullScreen
            dialog.onDismissCallback = action
            dialog.show(sheet.parentFragmentManager, "")
        } else {
            action.login()
        }
    }
}
