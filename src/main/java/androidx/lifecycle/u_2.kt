/*
 * Turns a target object and a selector into a one-argument function used as an observer or
 * mapping. Selector 0 forwards to a switchMap helper along with a mediator. Selector 1 passes a
 * request state to a register error logger. Selector 2 loads a style list into an enhance screen's
 * adapter. Any other selector drives the password login screen's loading and error UI from a
 * request state.
 */
package androidx.lifecycle

import account.fragment.LoginPwdFragment
import account.captcha.AccountViewModel
import account.captcha.RegisterErrorLogger
import androidx.fragment.app.Fragment
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import com.zhy.http.okhttp.model.State
import app.account.login.ErrorDialogHelper
import kotlin.jvm.functions.Function1

// Handles a value for [b], the handling chosen by [a].
class u_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (a) {
            0 -> {
                `Transformations$switchMap$2`.a(b as MediatorLiveData<*>, p1)
            }
            1 -> {
                RegisterErrorLogger(b as AccountViewModel).onChanged(p1 as State)
                Unit
            }
            2 -> {
                val activity = b as AiEnhanceActivity
                val styles = p1 as List<*>
                // Replaces the adapter's data with the emitted list.
                activity.styleAdapter.value.setData(styles)
                Unit
            }
            else -> {
                val fragment: Fragment = b as LoginPwdFragment
                val response = p1 as State
                // When the fragment has no activity, or a different activity hosts it, the state
                // is dropped and Unit is returned, so no dialog appears.
                val activity = fragment.activity as? AccountLoginActivity ?: return Unit
                when (response) {
                    is State.Loading -> {
                        activity.showLoadingDialog("", false)
                    }
        
                    is State.Error -> {
                        activity.hideLoadingDialog()
                        val error = response as State.Error
                        // HTTP 400 together with status 11000 shows the account_email_unregister
                        // toast. Any other error, including 400 with a different status, opens the
                        // shared error dialog with the LOGIN action.
                        if (error.httpResponseCode == 400 && error.status == 11000) {
                            ToastUtil.showSafe(fragment.context, R.string.account_email_unregister)
                        } else {
                            ErrorDialogHelper.show(activity, error, ErrorDialogHelper.ErrorAction.LOGIN, 8)
                        }
                    }
        
                    else -> {
                        // Any state other than loading or error only hides the loading dialog.
                        activity.hideLoadingDialog()
                    }
                }
                Unit
            }
        }
    }
}
