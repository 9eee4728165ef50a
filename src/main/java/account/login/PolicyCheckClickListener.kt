package account.login

import account.binding.AccountFlowHelper
import android.view.View

/**
 * OtherLoginSheet's agreement checkbox. The box's state goes to AccountFlowHelper the way the one-key
 * login page reports its own box (PrivacyAffirmHandler, event 2): ticked in forceHome; unticking also
 * clears oneKeyEnabled and isBusy, so ticking again does not bring them back.
 */
class PolicyCheckClickListener(private val sheet: OtherLoginSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        val checkBox = sheet.viewBinding.ivCheckBox
        checkBox.isSelected = !checkBox.isSelected
        AccountFlowHelper.forceHome = checkBox.isSelected
        if (!AccountFlowHelper.forceHome) {
            AccountFlowHelper.oneKeyEnabled = false
            AccountFlowHelper.isBusy = false
        }
    }
}
