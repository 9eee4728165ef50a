package tools

import androidx.fragment.app.FragmentActivity
import account.binding.AccountFlowHelper

/** Binding a phone on the mainland: the one-key bind, or the binder page without its SDK. */
object OneKeyBindHelper {
    fun checkPrivacyPolicy(
        activity: FragmentActivity,
        bindToken: String,
        bindAccount: String,
        bindExtra: String,
        isSilent: Boolean,
        skipBindConfirm: Boolean,
        exceptedCallback: (String, MutableMap<String, String>) -> Unit
    ) {
        AccountFlowHelper.startOneKeyBind(
            activity, bindToken, bindAccount, bindExtra, isSilent, skipBindConfirm, exceptedCallback
        )
    }
}
