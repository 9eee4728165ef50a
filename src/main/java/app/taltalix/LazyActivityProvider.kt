/*
 * Returns a result that depends on type: a new scenes smooth scroller, a manual cutout menu, a
 * reset of portrait screen flags, a loading overlay attached to the color sheet, or a finished
 * unbind. Branches that only have side effects return Unit.
 */
package app.taltalix

import app.cutout.dialog.ColorPickerFragment
import app.cutout.support.ImageLoadingOverlay
import app.cutout.support.ManualCutoutMenuFactory
import app.cutout.support.ManualCutoutSheet
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextBottomSheetBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity

class LazyActivityProvider(
    private val target: Any,
    private val type: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> TaltaLixGeneratorActivity.ScenesSmoothScroller(target as TaltaLixGeneratorActivity)
            1 -> ManualCutoutMenuFactory(target as ManualCutoutSheet).invoke()
            2 -> {
                val activity = target as AiFacePortraitResultActivity
                // Sets MASK_WIDTH and clears AI_FACE_PORTRAIT_FLAG before dismissing the tag; the
                // dismiss is skipped when the tag is null.
                activity.MASK_WIDTH = true
                activity.AI_FACE_PORTRAIT_FLAG = false
                activity.AI_FACE_PORTRAIT_TAG?.dismiss()
                Unit
            }
            3 -> {
                val fragment = target as ColorPickerFragment
                // requireContext throws if the fragment is detached, and the !! on viewBinding
                // throws if the binding is null.
                val context = fragment.requireContext()
                val rootLayout = (fragment.viewBinding!! as CutoutInputTextBottomSheetBinding).rootLayout
                fragment.loadingOverlay = ImageLoadingOverlay(context, rootLayout)
                Unit
            }
            else -> AccountWechatHomeActivity.onUnbindFinished(target as AccountWechatHomeActivity)
        }
    }
}
