/*
 * Starts an enhancement run of the chosen mode on the photo enhance screen. It picks the input
 * bitmap, records the mode code as the activity's enhance level and clears processing. It then
 * shows loading on the result controller and dispatches to the SDK's retouch, super-HD or
 * damage-repair call.
 */
package app.cutout.enhance

import app.cutout.model.EnhanceMode
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class EnhanceTypeHandler(private val activity: PhotoEnhanceActivity) : (EnhanceMode) -> Unit {
    override fun invoke(type: EnhanceMode) {
        // With viewType 16 the enhanced bitmap is the input; otherwise the original is used, but
        // only while a result controller exists. A null bitmap returns before any state changes.
        val bitmap = if (activity.viewType == 16) {
            activity.binding.enhanceView.currentImageInfo?.enhancedBitmap
        } else {
            if (activity.resultController != null) {
                activity.binding.enhanceView.currentImageInfo?.originalBitmap
            } else null
        } ?: return

        val modelCode = type.code
        activity.apply {
            enhanceLevel = modelCode
            processing = false
            resultController?.setLoading(true)

            // SUPER_HD and HD share runSuperHd; an advanced mode matching no branch still changes
            // the state above but starts no run.
            if (type.isBasic) {
                cutoutSdk().runRetouch(this, bitmap, null, false, modelCode)
            } else if (type in arrayOf(EnhanceMode.SUPER_HD, EnhanceMode.HD)) {
                cutoutSdk().runSuperHd(this, bitmap, modelCode)
            } else if (type == EnhanceMode.DAMAGE_REPAIR) {
                cutoutSdk().runDamageRepair(this, bitmap, modelCode)
            }
        }
    }
}
