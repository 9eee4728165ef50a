/*
 * One click listener serves two hosts chosen by type: 0 closes a ConfirmDialog, and any other
 * value runs the login submit of a LessPwdLoginFragment. The login path drops rapid repeat clicks,
 * reads the account field, validates it with a toast on each failure, and then either asks the
 * fragment's captcha view model to send a phone or email code or, when AccountConstants.token is
 * non-empty, stores the account on the fragment and launches AccountCaptchaActivity through the
 * fragment's launcher. The fragment is cast without a check, so it must match the type.
 */
package account.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import action.ClearMaterialViewModel
import app.util.PhoneValidator
import text.StringUtils2
import account.AccountConstants
import account.fragment.LessPwdLoginFragment
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity

/**
 * A type that does not match the fragment's class makes onClick throw ClassCastException.
 */
class FragmentClickListener(f: Fragment, private val type: Int) : View.OnClickListener {

    private val fragment = f

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val f = fragment as ConfirmDialog
                f.dismissAllowingStateLoss()
            }
            else -> {
                val f = fragment as LessPwdLoginFragment
                val laucher = f.loginLauncher
                // When isRapidClick returns true the click is ignored before any validation or
                // network call.
                if (ClearMaterialViewModel.isRapidClick()) {
                    return
                }

                //登录
                if (f.isLessPasswordMode) {
                    // This mode accepts only phone numbers: an empty field and an invalid number
                    // each show a toast and stop.
                    val account: String = f.viewBinding.etAccount.text.toString()
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showSafe(f.context, R.string.account_phone_empty)
                        return
                    }
                    if (!PhoneValidator.isValidPhone(account)) {
                        ToastUtil.showSafe(f.context, R.string.account_phone_illegal)
                        return
                    }

                    val token = AccountConstants.token
                    // With no token the code is sent through the view model; with a token the
                    // account is kept on the fragment and the captcha screen is opened instead.
                    if (token == null || StringUtils2.isEmpty(token)) {
                        f.getCaptchaViewModel.sendPhoneCaptcha(account)
                    } else {
                        f.accountType = account
                        AccountCaptchaActivity.captchaType
                        laucher.launch(Intent(f.requireContext(), AccountCaptchaActivity::class.java))
                    }
                } else {
                    // validateAccount returns 1 for an accepted account, -1 for empty and -2 for
                    // illegal; any other value does nothing.
                    val account: String = f.viewBinding.etAccount.text.toString()
                    when (f.getCaptchaViewModel.validateAccount(account)) {
                        1 -> {
                            // Connectivity is checked only for an accepted account, before any
                            // code is sent.
                            if (!NetWorkUtil.isConnectNet(f.context)) {
                                ToastUtil.show(f.context, R.string.account_not_net)
                                return
                            }

                            //电话
                            if (PhoneValidator.isValidPhone(account)) {
                                val token = AccountConstants.token
                                if (token == null || StringUtils2.isEmpty(token)) {
                                    f.getCaptchaViewModel.sendPhoneCaptcha(account)
                                } else {
                                    f.accountType = account
                                    AccountCaptchaActivity.captchaType
                                    laucher.launch(Intent(f.requireContext(), AccountCaptchaActivity::class.java))
                                }
                            } else {
                                f.getCaptchaViewModel.sendEmailCaptcha(account)
                            }

                        }
                        -1 -> {
                            //null
                            ToastUtil.showSafe(f.context, R.string.account_account_empty)
                        }
                        -2 -> {
                            //非法
                            ToastUtil.showSafe(f.context, R.string.account_account_illegal)
                        }
                    }
                }
            }
        }
    }
}
