/*
 * Handles clicks for three screens, chosen by the type passed in. Type 0 dismisses a
 * FunctionGuideBottomSheet and reports its functionType to the sheet's listener. Type 1 forwards
 * to AccountPhoneHomeActivity.onPolicyTextClicked. Any other value toggles password visibility in
 * a ResetPasswordFragment. The target must match its type, or the cast throws ClassCastException.
 */
package account.password

import account.binding.EditTextUtils
import account.login.ResetPasswordFragment
import android.view.View
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity

/**
 * 点击事件监听器
 * 根据type处理功能选择、隐私政策文本点击及密码显示/隐藏切换
 */
class PasswordToggleClickListener(
    private val target: Any?,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_GUIDE_FUNCTION = 0        // FunctionGuideBottomSheet 功能选择
        const val TYPE_POLICY_TEXT = 1           // AccountPhoneHomeActivity 隐私政策文本点击
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_GUIDE_FUNCTION -> {
                // FunctionGuideBottomSheet 功能选择逻辑
                val sheet = target as FunctionGuideBottomSheet
                // The sheet is dismissed before the listener is notified; with no listener set,
                // only the dismissal happens.
                sheet.dismissAllowingStateLoss()
                sheet.listener?.onFunctionTypeChanged(sheet.functionType)
            }

            TYPE_POLICY_TEXT -> {
                // AccountPhoneHomeActivity 隐私政策文本点击逻辑
                (target as AccountPhoneHomeActivity).onPolicyTextClicked(v)
            }

            else -> {
                // ResetNewPwdFragment 密码显示切换逻辑
                val fragment = target as ResetPasswordFragment
                // isShow is worked out before the toggle. For example, a hidden password gives
                // isShow true, so the icon is selected and showPassword runs.
                val isShow = !EditTextUtils.isPasswordShown(fragment.viewBinding.etPassword)
                fragment.viewBinding.ivSetPwdIcon.isSelected = isShow
                if (EditTextUtils.isPasswordShown(fragment.viewBinding.etPassword)) {
                    EditTextUtils.hidePassword(fragment.viewBinding.etPassword)
                } else {
                    EditTextUtils.showPassword(fragment.viewBinding.etPassword)
                }
            }
        }
    }
}
