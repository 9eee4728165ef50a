/*
 * Forwards each bind or login result from the view model to the fragment's success handling.
 */
package account.login

import androidx.lifecycle.Observer
import user.model.BaseUserInfo

class BindSuccessHandler(private val fragment: BindPhoneFragment) : Observer<BaseUserInfo?> {
    override fun onChanged(userInfo: BaseUserInfo?) {
        fragment.handleBindSuccess(userInfo as BaseUserInfo)
    }

}
