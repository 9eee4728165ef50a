/*
 * Function object that passes each LoginResult to BindPhoneFragment.notifyBindSuccess.
 */
package account.fragment

import model.LoginResult

class BindPhoneResultHandler(private val fragment: BindPhoneFragment) : (LoginResult) -> Unit {
    override fun invoke(p1: LoginResult) {
        fragment.notifyBindSuccess(p1)
    }
}
