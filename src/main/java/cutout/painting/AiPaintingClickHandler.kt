/*
 * Handles a click on an AI painting item, and the kind given at construction picks the action.
 * Kind 0 just runs the stored callback. Any other kind logs a generate-click analytics event with
 * the activity's model and the item's source. It then copies the item's vipFrom onto the activity
 * and starts generation from the item's prompt, ratio, type and source, using the activity's model
 * and input image.
 */
package cutout.painting

import analytics2.AnalyticsLogger
import app.cutout.callbacks.PairUtils
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class AiPaintingClickHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kind 0 needs target to be a no-argument lambda and ignores value. Any other kind needs
        // an TorteTroActivity target and an TorteTroPromptItem value, or the casts throw.
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
            }

            else -> {
                val activity = target as TorteTroActivity
                val item = value as TorteTroPromptItem
                AnalyticsLogger.sendEvent(
                    mapOf(
                        PairUtils.createPair(AnalyticsLogger, "click_TorteTro_Generate", "1"),
                        "_model_" to activity.model.toString(),
                        "_source_" to item.source.toString()
                    )
                )
                // vipFrom is set before startGenerate is called, so it is already on the activity
                // when generation begins.
                activity.vipFrom = item.vipFrom
                activity.startGenerate(
                    item.promptText,
                    item.ratio,
                    item.promptType,
                    activity.model,
                    activity.inputImage,
                    item.source
                )
            }
        }
    }
}
