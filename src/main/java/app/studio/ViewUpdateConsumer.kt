/*
 * One-argument callback that, by kind, sets the height of the home sticky header's pager, passes
 * user info to AccountCenterActivity, or forwards a selected scene item to TemplateSelectListener.
 * The argument is cast to the type each kind needs.
 */
package app.studio

import androidx.core.view.updateLayoutParams
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import app.ai.model.TaltaLixScenesItem
import app.cutout.raldera.TemplateSelectListener
import user.model.BaseUserInfo

private class ViewUpdateConsumer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> with(target as HomeFragment) {
            val height = value as Int
            // Layout params change only while the view is available, so a callback after the view
            // is gone does nothing.
            if (isViewAvailable()) {
                binding.realStickyHeader.viewPager.updateLayoutParams {
                    // The incoming value is used directly as the layout height, so special values
                    // such as MATCH_PARENT (-1) pass through unchanged.
                    this.height = height
                }
            }
            Unit
        }
        1 -> (target as AccountCenterActivity).visitUserInfo(value as BaseUserInfo)
        else -> TemplateSelectListener(target as AIRaldeRaActivity).invoke(value as TaltaLixScenesItem)
    }
}
