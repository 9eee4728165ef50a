/*
 * Reacts to state changes of a phone-binding request and ends the flow when it fails. Loading
 * states are ignored, and any state that is neither Loading nor Error does nothing. An Error with
 * status 11020 either opens the captcha host screen or shows a confirm dialog whose dismissal
 * calls onFinish. Every other error closes the one-key screen, shows an error dialog and calls
 * onFinish at once.
 */
package account.binding

import androidx.fragment.app.FragmentActivity
import accountconfig.CaptchaConfig
import app.account.login.ErrorDialogHelper
import app.login.OneKeyHelper
import account.dialog.AccountConfirmDialog
import com.pelnemex.account.base.R
import com.dratalor.accountui.ui.activity.AccountHostBindActivity
import com.zhy.http.okhttp.model.State

/**
 * onFinish is the caller's completion hook; an instance is registered on the bind view model's
 * bindState in handleLoginSuccess.
 */
class BindErrorHandler(
    private val activity: FragmentActivity,
    private val onFinish: () -> Unit
) : Function1<State?, Unit> {
    override fun invoke(state: State?) {
        if (state is com.zhy.http.okhttp.model.State.Loading) {
            // loading状态不做处理
            return
        }
        // A null state, or a state other than Loading or Error, falls through with no action, so
        // onFinish is not called for it.
        if (state is com.zhy.http.okhttp.model.State.Error) {
            if (state.status == 11020) {
                // With captcha enabled, onFinish is not called here; the flow continues in
                // AccountHostBindActivity with the solution URL.
                if (CaptchaConfig.isEnabled) {
                    OneKeyHelper.hideLoading()
                    AccountHostBindActivity.Launcher.start(activity, CaptchaConfig.getSolutionUrl())
                } else {
                    OneKeyHelper.finishOneKeyActivity()

                    // The static defaults are overwritten before the dialog is built, and
                    // defaultContent is set again afterwards, so it still holds the bound-phone
                    // message once this path has run.
                    AccountConfirmDialog.defaultTitle = ""
                    AccountConfirmDialog.defaultPrefix = ""
                    AccountConfirmDialog.defaultContent = ""
                    AccountConfirmDialog.defaultConfirmText = ""
                    val dialog = AccountConfirmDialog()
                    val content = activity.getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                    dialog.setContent(content)
                    AccountConfirmDialog.defaultContent = content
                    // In this branch onFinish runs only when the dialog is dismissed, not when it
                    // is shown.
                    dialog.dismissCallback = {
                        onFinish.invoke()
                    }
                    dialog.show(activity.supportFragmentManager, "")
                }
            } else {
                OneKeyHelper.finishOneKeyActivity()
                ErrorDialogHelper.showError(
                    activity,
                    state,
                    ErrorDialogHelper.ErrorType.BINDER
                )
                // Called right after the error dialog is shown, without waiting for it to close.
                onFinish.invoke()
            }
        }
    }
}
