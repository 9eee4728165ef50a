package account.login

import user.model.BaseUserInfo

/**
 * Observer for bind results; forwards each bound user to the fragment's success handling.
 */
class BindSuccessHandler(private val fragment: BindPhoneFragment) : (BaseUserInfo) -> Unit {
    override fun invoke(p1: BaseUserInfo) {
        fragment.handleBindSuccess(p1)
    }

}
