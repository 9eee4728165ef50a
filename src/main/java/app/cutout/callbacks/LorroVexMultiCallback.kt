/*
 * Holds a target and an action code. When invoked, it casts the target to the type that code
 * expects and runs one fixed action on it. Branches 1, 3 and 4 return a value (an iterator, a flag
 * or a preview item), and the others return Unit.
 */
package app.cutout.callbacks

import app.core.AppUtils
import app.view.anim.ViewUtils
import app.photowall.PhotoWallSheet
import app.cutout.adapter2.LutPreviewItem
import app.cutout.enhance3.EnhanceFilterPanel
import app.repair.RepairActionHandler
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity

/** Callback that dispatches to one of several captured actions. */
class LorroVexMultiCallback(
    val target: Any,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (action) {
        0 -> {
            val self = target as LorroVexActivity
            // Re-enables the save icon and clears the adapter's limit flag. It then refreshes the
            // whole list, since no single changed position is known.
            ViewUtils.setEnabledAlpha(self.binding.saveIv, true)
            self.adapter.limitReached = false
            self.adapter.notifyDataSetChanged()
            Unit
        }

        1 -> AppUtils.createArrayIterator(target as Array<Any?>)
        2 -> {
            val self = target as ImageRetouchActivity
            self.checkWatermarkAndSave()
            Unit
        }

        3 -> {
            val self = target as PhotoWallSheet
            // A missing arguments bundle and an absent key both yield false.
            self.arguments?.getBoolean("key_show_ai_material_tips", false) ?: false
        }
        4 -> {
            val self = target as EnhanceFilterPanel
            LutPreviewItem(
                self.editor.lutName,
                RepairActionHandler(self, 2),
            )
        }
        else -> {
            val self = target
            val activity = self as MainActivity
            activity.handlePendingAction()
            Unit
        }
    }
}
