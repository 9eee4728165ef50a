/*
 * Validates the email and password typed into a BindEmailFragment and submits a bind request on
 * the short thread pool. Checks run in a fixed order, and the first failure shows a toast and
 * stops the tap. After validation, the network is checked. In the rebind scene an
 * EmailLoginStateTask is queued. Otherwise the view model is tagged with a bind action and mode,
 * and an EmailLoginTask is queued. Both tasks get the fragment's view model, token and user id.
 */
package account.login

import android.text.TextUtils
import android.view.View
import app.user.api.CaptchaApi
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import account.binding.ZipUtil
import app.account.EmailLoginStateTask
import app.account.EmailLoginTask

class BindEmailClickListener(val fragment: BindEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // When ZipUtil.isRapidClick() reports true, the tap is dropped before any validation, so
        // no second task is queued.
        if (ZipUtil.isRapidClick()) return

        val email = fragment.viewBinding.etEmail.text.toString()
        val password = fragment.viewBinding.etPassword.text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showSafe(fragment.context, R.string.account_email_empty)
            return
        } else if (!StringUtil.isEmail(email)) {
            ToastUtil.showSafe(fragment.context, R.string.account_email_illegal)
            return
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showSafe(fragment.context, R.string.account_password_empty)
            return
        } else if (password.length < 6 || password.length > 20) {
            ToastUtil.showSafe(fragment.context, R.string.account__password_invalid)
            return
        }
        // Runs after the input checks, so an offline user still sees input errors first.
        if (!NetWorkUtil.isConnectNet(fragment.activity)) {
            ToastUtil.show(fragment.activity, R.string.account_not_net)
            return
        }
        // Identity comparison: only the exact SCENE_REBIND instance selects the state task.
        if (fragment.scene === CaptchaApi.CaptchaScene.SCENE_REBIND) {
            ThreadManager.getShortPool().execute(
                EmailLoginStateTask(
                    fragment.bindViewModel, fragment.token, fragment.userId, email, password
                ))
        } else {
            // Set before the task is submitted, so the values are already on the view model when
            // the pool thread runs it.
            fragment.bindViewModel.bindAction = "bindEmail"
            fragment.bindViewModel.bindMode = fragment.launchedFromOther
            ThreadManager.getShortPool().execute(
                EmailLoginTask(
                    fragment.bindViewModel, fragment.token, fragment.userId, email, password
                ))
        }
    }
}
