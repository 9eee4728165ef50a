/*
 * Click listener shared by two screens and switched on kind: 0 forwards the click to
 * AccountPhoneHomeActivity.closeOnClick, and any other value casts target to BindEmailFragment and
 * toggles its password field between hidden and shown. A target of the wrong type throws
 * ClassCastException.
 */
package account.binding

import android.view.View
import app.action.AccountInputUtil
import account.fragment.BindEmailFragment
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity

class SwitchingClickListener(target: Any, kind: Int) : View.OnClickListener {
    val target = target
    val kind = kind
    override fun onClick(view: View) {
        when (kind) {
             0 -> AccountPhoneHomeActivity.closeOnClick(target as AccountPhoneHomeActivity, view)
            else -> {
                val fragment = target as BindEmailFragment
                // Toggle between showing and hiding the password
                fragment.viewBinding.ivSetPwdIcon.isSelected =
                    !AccountInputUtil.isPasswordVisible(fragment.viewBinding.etPassword)
                if (AccountInputUtil.isPasswordVisible(fragment.viewBinding.etPassword)) {
                    AccountInputUtil.hidePassword(fragment.viewBinding.etPassword)
                } else {
                    AccountInputUtil.showPassword(fragment.viewBinding.etPassword)
                }
            }
        }
    }
}
