/*
 * Watches the bind request's State and acts only on errors that arrive at least one second after
 * startTime; loading and other states are ignored. Status 11020 opens host binding when
 * CaptchaConfig reports a bound phone. Otherwise it closes the one-key screen and shows a confirm
 * dialog carrying the already-bound message. Any other error status closes the one-key screen and
 * shows the shared error dialog for the binder scene.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import account.dialog.AccountConfirmDialog
import app.login.ErrorDialogs
import app.login.OneKeyHelper
import captcha.CaptchaConfig
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountHostBindActivity
import com.zhy.http.okhttp.model.State

class BindStateObserver(
    private val startTime: Long,
    private val activity: FragmentActivity
) : Observer<State> {
    override fun onChanged(value: State) {
        // For example, with startTime 5000, a value at 5800 is dropped and one at 6000 is handled.
        if (System.currentTimeMillis() - startTime < 1000) {
            return
        }
        when (value) {
            is State.Loading -> {
                // 不处理
            }

            is State.Error -> {
                when (value.status) {
                    11020 -> {
                        if (CaptchaConfig.isBoundPhone()) {
                            OneKeyHelper.hideLoading()
                            AccountHostBindActivity.start(
                                activity,
                                CaptchaConfig.hostBindInfo
                            )
                        } else {
                            OneKeyHelper.finishOneKeyActivity()
                            // The static defaults are reset to empty before the new dialog is
                            // built, and defaultContent then receives the same message as the
                            // instance content.
                            AccountConfirmDialog.defaultTitle = ""
                            AccountConfirmDialog.defaultSubtitle = ""
                            AccountConfirmDialog.defaultContent = ""
                            AccountConfirmDialog.defaultButtonText = ""
                            val dialog = AccountConfirmDialog()
                            val message = activity.getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                            dialog.content = message
                            AccountConfirmDialog.defaultContent = message
                            // Dismissing the dialog runs PaintOrToastAction with kind 0 on this
                            // activity.
                            dialog.dismissCallback = PaintOrToastAction(activity, 0)
                            dialog.show(activity.supportFragmentManager, "")
                        }
                    }

                    else -> {
                        OneKeyHelper.finishOneKeyActivity()
                        ErrorDialogs.show(activity, value, ErrorDialogs.ErrorScene.BINDER)
                    }
                }
            }

            else -> {

            }
        }
    }
}
