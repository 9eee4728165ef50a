package account.login

import account.binding.AccountFlowHelper
import login.BaseLoginManager

/**
 * What a login entry of OtherLoginSheet starts. Run as the agree action of PrivacyAffirmDialog, it first
 * records the agreement (AccountFlowHelper.forceHome, which the sheet's checkbox shows) and ticks the box.
 * RaldeRaActionTask's OtherLoginSheet branch (WeChat) and DeferredFactory's kind 1 (phone) are these;
 * the dispatchers call them.
 */
abstract class SheetLoginAction(val sheet: OtherLoginSheet) : () -> Unit {
    abstract fun login()

    override fun invoke() {
        // The shared flag is set before the activity check, so it stays set even when login is
        // skipped.
        AccountFlowHelper.forceHome = true
        sheet.refreshCheckBox()
        login()
    }
}

/** Sign-in through WeChat, DingTalk or QQ; a sheet no longer attached to an activity skips it. */
class ThirdLoginAction(sheet: OtherLoginSheet, private val manager: BaseLoginManager<*>) : SheetLoginAction(sheet) {
    override fun login() {
        sheet.activity?.let { manager.login(it, null) }
    }
}

/** Phone login: one-key login, or the login page (OtherLoginSheet.launchLoginAndDismiss). */
class PhoneLoginAction(sheet: OtherLoginSheet) : SheetLoginAction(sheet) {
    override fun login() = sheet.launchLoginAndDismiss()
}
