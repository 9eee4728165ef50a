/*
 * A click listener shared by three fragments, where type picks the cast. The two dialog branches
 * run their confirm callback and then dismiss with state loss allowed. The login branch reads
 * etAccount and etCaptcha and validates them, showing a toast for each failure. It then checks
 * connectivity, stores the login type and account on loginViewModel, and starts a login through
 * AccountHolder.loginApi with the view model's result and state. Passwordless mode always logs in
 * by mobile. Password mode chooses mobile or email login by whether the account is a valid phone
 * number.
 */
package app.dialog4

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import account.AccountHolder
import app.action.ClickThrottle
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import account.fragment.LessPwdLoginFragment
import logger.Logger2
import account.ui.ConfirmDialog
import app.util.PhoneValidator

/**
 * type picks the fragment cast: 0 is NorneRenGuideSheet, 1 is ConfirmDialog, any other value is
 * LessPwdLoginFragment. A mismatched fragment throws ClassCastException on click.
 */
class FragmentClickListener(val fragment: Fragment, val type : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val f = fragment as NorneRenGuideSheet
                // confirmListener fires before dismissal. When confirmListener is null the sheet just
                // dismisses.
                f.confirmListener?.invoke(f.imageUri)
                // dismissAllowingStateLoss does not throw when the click arrives after the
                // fragment's state has been saved.
                f.dismissAllowingStateLoss()
            }
            1 -> {
                val f = fragment as ConfirmDialog
                // onConfirm is optional; when it is null, the dialog only dismisses.
                f.onConfirm?.invoke()
                f.dismissAllowingStateLoss()
            }
            else -> {
                val f = fragment as LessPwdLoginFragment
                // When ClickThrottle reports a rapid click, the branch returns before reading any
                // input, so no second login request starts from that tap.
                if (ClickThrottle.isRapidClick()) {
                    return
                }
                // In passwordless mode etCaptcha holds a verification code; in the other mode the
                // same field is read as the password.
                if (f.lessPasswordMode) {
                    val account: String = f.viewBinding.etAccount.text.toString()
                    val captcha: String = f.viewBinding.etCaptcha.text.toString()
                    // The checks run in a fixed order: empty account, invalid phone, empty
                    // captcha, then captcha format. The first failure shows its toast and stops.
                    // For example, an empty account with a filled captcha reports only
                    // account_phone_empty.
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showSafe(f.context, R.string.account_phone_empty)
                        return
                    } else if (!PhoneValidator.isValidPhone(account)) {
                        ToastUtil.showSafe(f.context, R.string.account_phone_illegal)
                        return
                    } else if (TextUtils.isEmpty(captcha)) {
                        ToastUtil.showSafe(f.context, R.string.account_captcha_empty)
                        return
                    } else if (StringUtil.isValidCaptcha(captcha)) {
                        // Connectivity is checked only after the input passes validation, so bad
                        // input is reported even when offline. The offline case is logged with the
                        // fragment's loginMode.
                        if (!NetWorkUtil.isConnectNet(f.activity)) {
                            ToastUtil.show(f.activity, R.string.account_not_net)
                            Logger2.logNoNetwork("PwdLessCnFragment", f.loginMode)
                            return
                        }
                        // The type and account are written to loginViewModel before the request
                        // starts. loginByMobile gets null as its third argument, plus the view
                        // model's result and state.
                        f.loginViewModel.type = "verificationcode"
                        f.loginViewModel.account = account
                        AccountHolder.loginApi.loginByMobile(
                            account,
                            captcha,
                            null,
                            f.loginViewModel.result,
                            f.loginViewModel.state
                        )
                    } else {
                        ToastUtil.showSafe(f.context, R.string.account_captcha_error)
                        return
                    }
                } else {
                    val account: String = f.viewBinding.etAccount.text.toString()
                    val password: String = f.viewBinding.etCaptcha.text.toString()
                    // A result of -2 shows account_account_illegal and -1 shows
                    // account_account_empty. Only 1 continues to the network check and login; any
                    // other value does nothing.
                    when (f.getCaptchaViewModel.checkAccountType(account)) {
                        -2 -> ToastUtil.showSafe(f.context, R.string.account_account_illegal)
                        -1 -> ToastUtil.showSafe(f.context, R.string.account_account_empty)
                        1 -> {
                            if (!NetWorkUtil.isConnectNet(f.activity)) {
                                ToastUtil.show(f.activity, R.string.account_not_net)
                                Logger2.logNoNetwork("PwdLessCnFragment", f.loginMode)
                                return
                            }
                            // A valid phone number logs in by mobile with the password text and
                            // type "verificationcode". Any other account is sent to loginByEmail
                            // with type "emailpassword".
                            if (PhoneValidator.isValidPhone(account)) {
                                f.loginViewModel.type = "verificationcode"
                                f.loginViewModel.account = account
                                AccountHolder.loginApi.loginByMobile(
                                    account,
                                    password,
                                    null,
                                    f.loginViewModel.result,
                                    f.loginViewModel.state
                                )
                            } else {
                                f.loginViewModel.type = "emailpassword"
                                f.loginViewModel.account = account
                                AccountHolder.loginApi.loginByEmail(
                                    account,
                                    password,
                                    null,
                                    f.loginViewModel.result,
                                    f.loginViewModel.state
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
