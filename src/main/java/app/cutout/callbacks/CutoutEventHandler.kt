package app.cutout.callbacks

import ai.edit.prompt.TorteTroPromptDialog
import app.user.UserManager
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import app.cutout.raldera.HistoryLoginCallback

/**
 * mode 0 takes a CutoutActivity with a CutoutLayer, mode 1 an TorteTroPromptDialog with a String
 * ratio, any other mode an AIImageHistoryActivity ignoring arg; mismatched types throw
 * ClassCastException.
 */
class CutoutEventHandler(
    private val holder: Any,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // mode selects which kind of holder this callback serves
        when (mode) {
            0 -> {
                LayerClickCallback(holder as CutoutActivity).invoke(arg as CutoutLayer)
            }
            1 -> {
                val dialog = holder as TorteTroPromptDialog
                val ratio = arg as String
                // The ratio is stored before ratioHolder runs and the label is refreshed.
                dialog.aspectRatio = ratio
                dialog.ratioHolder?.invoke(ratio)
                dialog.updateAspectRatioText()
            }
            else -> {
                HistoryLoginCallback(holder as AIImageHistoryActivity).invoke(arg)
            }
        }
    }
}
