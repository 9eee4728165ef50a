/*
 * Zero-argument counterpart of the other dispatchers here. kind chooses how the stored target is
 * cast and what happens: an UnlockVipDialog on a template list, finishing editing in a cutout
 * screen, or a bind-failure toast from a BindPhoneFragment.
 */
package app.ui.actions2

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import app.norlanex.UnlockVipDialog
import account.login.BindPhoneFragment

/**
 * Callback调度器
 */
class CallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as NewTemplateListActivity

                UnlockVipDialog().show(activity.supportFragmentManager, "")
            }

            1 -> {
                val activity = target as CutoutActivity

                activity.finishEditing()
            }

            else -> {
                val fragment = target as BindPhoneFragment

                // fragment.context is nullable and is passed as is to showSafe.
                ToastUtil.showSafe(
                    fragment.context, R.string.account_bind_fail
                )
            }
        }
    }
}
