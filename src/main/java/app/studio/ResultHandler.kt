/*
 * Result callback for two fragments. For ProductStudioTabFragment, a CutoutTemplateData opens the
 * template list for its category. For ResetPasswordFragment, a changed password shows a toast,
 * then leaves the screen after an optional follow-up. The value is cast to the type each kind
 * expects.
 */
package app.studio

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import app.login.LoginEvents
import event.LoginEvent
import account.login.ResetPasswordFragment
import app.core.FragmentNavigationUtils
import app.main.export.CutoutTemplateData
import user.model.BaseUserInfo

private class ResultHandler(
    private val target: Fragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> with(target as ProductStudioTabFragment) {
            val templateData = value as CutoutTemplateData
            // The category id is passed as a string and the compose-template flag is always false.
            // This branch returns whatever navigateTo returns.
            FragmentNavigationUtils.navigateTo(
                this,
                "/main/NewTemplateListActivity",
                bundleOf(
                    "key_category_name" to templateData.categoryName,
                    "key_compose_template" to false,
                    "key_category_id" to templateData.categoryId.toString()
                )
            )
        }
        else -> with(target as ResetPasswordFragment) {
            // userInfo may be null, but the new-password branch asserts it non-null, so a null
            // value there throws NullPointerException.
            val userInfo = value as BaseUserInfo?
            ToastUtil.showSafe(context, R.string.account_change_password_success)
            // Everything inside runs only while the fragment has an activity; the toast above runs
            // regardless.
            activity?.apply {
                // New-password mode takes precedence over compact layout. In compact layout
                // without new-password mode, the login screen is started before leaving.
                if (isNewPasswordMode) {
                    LoginEvents.onLoginSuccess(LoginEvent.CloseEvent(userInfo!!, "cipherUpdate"))
                } else if (isCompactLayout) {
                    AccountLoginActivity.start(this, "phonepassword", null, false)
                }
                // Runs in every case where the activity exists, after any event or navigation.
                onBackPressed()
            }
            Unit
        }
    }
}
