/*
 * Creates or shows one of three things by kind: an unlock dialog over AiRepairFragment, a
 * TopSnapScroller for TemplateListActivity, or a ViewModelFactory for AIImageHistoryActivity. The
 * created object is returned, while the dialog branch returns the result of show.
 */
package app.studio

import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import app.norlanex.UnlockVipDialog

private class ScreenFactory(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The dialog is shown through the child fragment manager, so the fragment owns it.
            UnlockVipDialog().show((target as AiRepairFragment).childFragmentManager, "")
        }
        1 -> {
            val activity = target as TemplateListActivity
            TemplateListActivity.TopSnapScroller(activity)
        }
        else -> {
            AIImageHistoryActivity.ViewModelFactory((target as AIImageHistoryActivity))
        }
    }
}
