/*
 * Runs one of four calls chosen by type, casting target to the class each branch needs. Type 0
 * returns a panel shadow Paint, and type 2 returns a progress dialog. Type 1 and every other value
 * act only for their side effects and return Unit.
 */
package app.cutout.support

import android.content.Context
import brabeto.BrabeToFragment
import brabeto.ScrollToLatestTask
import app.norlanex.DialogProvider
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import account.login.PasswordLoginFragment

class ViewActionInvoker(val target: Any?, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> PanelShadowPaintSupplier(target as Context).invoke()
        1 -> {
            val f = target as BrabeToFragment
            if (f.pendingScroll) {
                // Clearing the flag before posting means a second call made before the post runs
                // does not queue another scroll.
                f.pendingScroll = false
                f.binding.designerRecycler.post(ScrollToLatestTask(f, false))
            }
            Unit
        }
        2 -> {
            val a = target as FeedbackActivity
            DialogProvider.Factory.create(2, a.getString(R.string.key_feedback_committing))
        }
        else -> {
            val f = target as PasswordLoginFragment
            val etPassword = f.viewBinding.etPassword
            f.requestInput(etPassword)
            Unit
        }
    }
}
