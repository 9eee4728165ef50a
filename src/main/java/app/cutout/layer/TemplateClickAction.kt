/*
 * Handles a click on either a layer or a template, depending on kind.
 */
package app.cutout.layer

import androidx.core.os.bundleOf
import app.norlanex.UnlockVipDialog
import app.core.NavigationUtils
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity

class TemplateClickAction(
    val kind: Int,
    val target: Any,
    val extra: Any
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Kind 0 forwards the view and renderer to LayerSelectedAction and returns its result.
            LayerSelectedAction(target as TransformView, extra as LayerRenderer).invoke()
        }

        else -> {
            val template = target as CutoutTemplate
            val activity = extra as TemplateListActivity
            // A template opens unless its vipTag is 1 and VipManager refuses feature 0.
            if (template.vipTag != 1 || VipManager.getInstance().canUseFeature(0)) {
                // bundleOf throws IllegalArgumentException if the template is not a type a Bundle
                // can hold; the source code 7 travels under key_cutout_from.
                NavigationUtils.navigateToPath(
                    activity,
                    "/cutout/CutoutActivity",
                    bundleOf(
                        Pair("key_template_data", template),
                        Pair("key_cutout_from", 7)
                    )
                )
            } else {
                // The dialog is shown with an empty tag.
                UnlockVipDialog().show(activity.supportFragmentManager, "")
            }
        }
    }
}
