/*
 * A single-argument callback shared by three screens, chosen by variant. Variant 0 reports a
 * failed feedback submission on FeedbackActivity. Variant 1 refreshes MineFragment when login info
 * arrives. Any other value refreshes the AI image history list, but only while a user is logged
 * in.
 */
package account.ui.listeners

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import home.MineFragment
import ne.LoginInfo
import app.user.UserManager
import imageutil.ToastUtils

class SwitchConsumer(val target: Any, val variant: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val activity = target as FeedbackActivity
                // The cast requires an Exception argument, but the toast shows a fixed error
                // string, not the exception's message.
                val it = p1 as Exception
                activity.loadingDialog.value.dismissAllowingStateLoss()
                ToastUtils.showDraraRixToast(
                    activity,
                    activity.getString(R.string.key_feedback_commit_error)
                )
            }

            1 -> {
                val fragment = target as MineFragment
                val loginInfo = p1 as LoginInfo
                fragment.updateUi()
            }

            else -> {
                val activity = target as AIImageHistoryActivity
                val loginInfo = p1 as LoginInfo
                // The login state comes from UserManager rather than from the passed login info.
                // When no user is logged in, the list is left as it is.
                if (UserManager.instance.isLoggedIn()) {
                    activity.adapter.refresh()
                }
                Unit
            }
        }
    }
}
