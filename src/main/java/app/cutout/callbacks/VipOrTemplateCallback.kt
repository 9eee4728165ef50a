/*
 * Dispatches one callback by type and casts the activity to the matching screen, so a mismatch
 * throws ClassCastException.
 */
package app.cutout.callbacks

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import app.gesture.CutoutMenuItem
import app.vip.VipManager

/**
 * Type 0 reacts to a vip state change in the cutout screen;
 * any other type hands a picked template to the template list screen.
 */
class VipOrTemplateCallback(
    private val activity: BaseActivity,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val cutoutActivity = activity as CutoutActivity
                // This branch ignores the passed value and reads the state from VipManager
                // instead.
                val hasRemoveWatermark = VipManager.getInstance().hasQuota(0)
                val adapter = cutoutActivity.menuAdapter
                // The menu is disabled whenever hasQuota(0) is true, and the whole menu is rebound
                // so every item reflects it.
                adapter.enabled = !hasRemoveWatermark
                adapter.notifyDataSetChanged()
                cutoutActivity.cutoutOperation?.refreshProcessButton()
                Logger.d(cutoutActivity.tag, "Listened vip changed: $hasRemoveWatermark")
                // The fragment switch happens only when the quota is present and the watermark
                // fragment is currently attached.
                if (hasRemoveWatermark && cutoutActivity.removeWatermarkFragment.value.isAdded) {
                    cutoutActivity.changeFragment(CutoutMenuItem.MENU_WATERMARK)
                }
            }

            else -> {
                val templateListActivity = activity as NewTemplateListActivity
                // The value must be a CutoutTemplate and is passed on unchanged.
                val cutoutTemplate = value as CutoutTemplate
                templateListActivity.selectTemplate(cutoutTemplate)
            }
        }
    }
}
