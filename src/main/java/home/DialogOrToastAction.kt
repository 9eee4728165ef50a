package home

import ai.dialog.UnlockVipDialog
import app.cutout.FilterAdapter
import account.fragment.BindPhoneFragment
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import cutout.layout.CutoutImageFilterLayout
import cutout.layout.SliderValueHandler

internal class DialogOrToastAction(private val target: Any, private val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The action decides what target must be and what comes back: 0 shows the dialog, 1 returns
        // an adapter, and anything else reports a bind failure.
        when (action) {
            0 -> {
                // The child manager is used so ProductStudioTabAttachListener can set the dialog's
                // listener.
                UnlockVipDialog().show((target as ProductStudioTabFragment).childFragmentManager, "")
            }

            1 -> return FilterAdapter(
                (target as CutoutImageFilterLayout).activity,
                target.filterInfo,
                SliderValueHandler(target)
            )

            else -> {
                val activity = (target as BindPhoneFragment).activity
                // Only AccountBinderActivity goes back, but the toast always shows.
                if (activity is AccountBinderActivity) {
                    activity.onBackPressed()
                }
                ToastUtil.showSafe(target.context, R.string.account_bind_fail)
            }
        }
        return Unit
    }
}
