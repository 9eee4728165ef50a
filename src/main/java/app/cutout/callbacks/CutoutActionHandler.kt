/*
 * Routes a two-argument callback by kind: kind 0 stores enhance info per image type on a
 * CutoutActivity, kind 1 hands both arguments to a new PointsDeductedHandler, and other kinds
 * rebuild the enhance view's image info. Target and arguments must fit the kind, since every
 * branch casts them.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import app.cutout4.ImageType
import app.ai.model.EnhanceImageInfo
import app.cutout.enhance.PointsDeductedHandler
import app.cutout.enhance.SaveDialogFragment

/** Two-argument callback shared by [CutoutActivity], [SaveDialogFragment] and [PhotoEnhanceActivity], selected by [kind]. */
class CutoutActionHandler(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CutoutActivity
                val type = p1 as ImageType
                val info = p2 as EnhanceImageInfo
                // Keyed by type, so a later result for the same type replaces the earlier one.
                activity.imageInfoMap[type] = info
            }

            1 -> PointsDeductedHandler(target as SaveDialogFragment<*>).invoke(p1, p2)

            else -> {
                // The enhance screen's AI eraser panel confirmed: its picture becomes the screen's next step.
                val activity = target as PhotoEnhanceActivity
                val path = p1 as String?
                val bitmap = p2 as Bitmap
                // With no current info the new picture is dropped; otherwise a copy carries the
                // path, even a null one, with the bitmap and retouchState 1.
                activity.getEnhanceImageInfo()?.let { info ->
                    val updatedInfo = info.copy(enhanceImageKey = path, enhanceImageBitmap = bitmap, retouchState = 1)
                    activity.binding.enhanceView.setImageInfo(updatedInfo)
                }
            }
        }
    }
}
