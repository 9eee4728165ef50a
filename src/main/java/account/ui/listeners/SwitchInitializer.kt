/*
 * A no-argument initializer where the variant picks one of five values to create. Variant 0 makes
 * the report reason adapter, 1 the right guide arrow as a bitmap, and 2 a cutout refresh after
 * clearing the pending bitmap. Variant 3 makes a palette adapter for the VIP binding holder, and
 * any other value a centering smooth scroller for AIRaldeRaActivity.
 */
package account.ui.listeners

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.editlist.ReportAdapter
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import kk.PaletteAdapter
import app.bootstrap.CategorySelectListener
import app.bootstrap.VipBindingHolder

class SwitchInitializer(val target: Any, val variant: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val activity = target as ReportActivity
                // Tapping a reason has the same effect as SwitchHandler variant 0: the id is
                // stored and the report button is enabled.
                ReportAdapter(activity, onClickHandler = {
                    activity.reportId = it
                    activity.binding.reportBtn.isEnabled = true
                })
            }

            1 -> {
                // Any Context works here. If the drawable lookup returns null, the branch returns
                // null instead of a bitmap.
                val context = target as android.content.Context
                val arrow = AppCompatResources.getDrawable(
                    context,
                    CutoutR.drawable.cutout_ic_guide_arrow_right
                )
                arrow?.toBitmap()
            }

            2 -> {
                val activity = target as CutoutActivity
                // The pending bitmap is cleared first, so refreshCutout runs with pendingBitmap
                // already null.
                activity.pendingBitmap = null
                activity.refreshCutout()
            }

            3 -> {
                val holder = target as VipBindingHolder
                PaletteAdapter(CategorySelectListener(holder, 0))
            }

            else -> {
                val activity = target as AIRaldeRaActivity
                AIRaldeRaActivity.CenterSmoothScroller(activity)
            }
        }
    }
}
